/*
 * Converts the status record to and from JSON with Moshi's streaming reader and writer. Reading
 * collects the three known keys into nullable locals, skips any other key, then builds the record,
 * so an absent key simply leaves its field null. Writing names the three keys in a fixed order.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AuthActionDTO_StatusDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AuthActionDTO.StatusDTO>() {
    /**
     * The index of each name is what the when branches match (0 deeplink, 1 isCompleted, 2
     * message), so reordering these names requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deeplink", "isCompleted", "message")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deeplink")
    /**
     * The boxed Boolean type lets a JSON null map to a null field instead of failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCompleted")
    public override fun fromJson(reader: JsonReader): AuthActionDTO.StatusDTO? {
        var deeplink: String? = null
        var isCompleted: Boolean? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deeplink = stringAdapter.fromJson(reader)
                1 -> isCompleted = booleanAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: dropping only the name would leave the unknown value,
                    // even a nested object, where the next key is expected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AuthActionDTO.StatusDTO(
            deeplink = deeplink,
            isCompleted = isCompleted,
            message = message,
        )
    }

    public override fun toJson(writer: JsonWriter, value: AuthActionDTO.StatusDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("isCompleted")
        booleanAdapter.toJson(writer, value.isCompleted)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AuthActionDTO.StatusDTO").append(')')
    }
}
