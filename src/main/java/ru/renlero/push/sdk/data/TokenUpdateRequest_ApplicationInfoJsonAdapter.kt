/*
 * Converts TokenUpdateRequest.ApplicationInfo to and from a JSON object with three string fields,
 * name, platform and buildType, using one Moshi String adapter for all of them. Reading collects
 * each field into a nullable local, skips unknown keys, and builds the object only after the
 * closing brace; writing emits the three fields in fixed order.
 */
package ru.renlero.push.sdk.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class TokenUpdateRequest_ApplicationInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenUpdateRequest.ApplicationInfo>() {
    /**
     * selectName returns an index into this list, so cases 0, 1 and 2 in fromJson must stay in the
     * same order as these names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "platform", "buildType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    public override fun toString(): String = buildString(capacity = 56) {
        append("GeneratedJsonAdapter(").append("TokenUpdateRequest.ApplicationInfo").append(')')
    }

    public override fun fromJson(reader: JsonReader): TokenUpdateRequest.ApplicationInfo {
        var name: String? = null
        var platform: String? = null
        var buildType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull instead of being
                // treated as an absent field.
                0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "name",
                    "name",
                    reader,
                )
                1 -> platform = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "platform",
                    "platform",
                    reader,
                )
                2 -> buildType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "buildType",
                    "buildType",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared leaves its local null and raises missingProperty; for
        // example, an object with only name and platform fails on buildType.
        return TokenUpdateRequest.ApplicationInfo(
            name = name ?: throw missingProperty("name", "name", reader),
            platform = platform ?: throw missingProperty("platform", "platform", reader),
            buildType = buildType ?: throw missingProperty("buildType", "buildType", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TokenUpdateRequest.ApplicationInfo?): Unit {
        // Null input is rejected here, so callers that must write nulls have to wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.name("buildType")
        stringAdapter.toJson(writer, value_.buildType)
        writer.endObject()
    }
}
