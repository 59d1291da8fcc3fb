/*
 * Reads and writes ActivationResponse.Utm as a JSON object with five string properties, each
 * required and non-null. fromJson fills one nullable local per property while walking the object,
 * then builds the value only after the object has closed. toJson writes the five names in a fixed
 * order through one shared String adapter.
 */
package ru.renlero.flex.selfreg.feature.activation.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivationResponse_UtmJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivationResponse.Utm>() {
    /**
     * Indices follow this name order, so campaign is 0 and term is 4; the when branches in
     * fromJson depend on it.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("campaign", "content", "medium", "source", "term")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "campaign")

    override fun toString(): String = "GeneratedJsonAdapter(ActivationResponse.Utm)"

    override fun fromJson(reader: JsonReader): ActivationResponse.Utm {
        var campaign_: String? = null
        var content_: String? = null
        var medium_: String? = null
        var source_: String? = null
        var term_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread and returns -1, so the name and
                    // then its value are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> campaign_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("campaign", "campaign", reader)
                1 -> content_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                2 -> medium_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium", "medium", reader)
                3 -> source_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                4 -> term_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("term", "term", reader)
            }
        }
        reader.endObject()
        // Arguments are checked in order, so only the first absent property is reported: for
        // {"campaign":"a","term":"b"} the error names content.
        return ActivationResponse.Utm(
            campaign_ ?: throw Util.missingProperty("campaign", "campaign", reader),
            content_ ?: throw Util.missingProperty("content", "content", reader),
            medium_ ?: throw Util.missingProperty("medium", "medium", reader),
            source_ ?: throw Util.missingProperty("source", "source", reader),
            term_ ?: throw Util.missingProperty("term", "term", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivationResponse.Utm?) {
        // Null is rejected instead of being written as JSON null; a nullable use needs the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign")
        stringAdapter.toJson(writer, value_.campaign)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("term")
        stringAdapter.toJson(writer, value_.term)
        writer.endObject()
    }
}
