/*
 * Reads and writes GalroNexQuameToDTO as a JSON object with a single required "text" member,
 * handled by the TextValue adapter from Moshi; the Permission and Title adapters nest this shape
 * under their own "text" keys.
 */
package ru.renlero.id.jalsano.requestElreRel.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import wh.TextValue

/**
 * JsonAdapter for adapting [RequestElreRelDTO]'s [RequestElreRelDTO.GalroNexQuameToDTO].
 */
class RequestElreRelDTO_GalroNexQuameToDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestElreRelDTO.GalroNexQuameToDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text")
    private val textAdapter: JsonAdapter<TextValue> = moshi.adapter(TextValue::class.java, emptySet(), "text")

    override fun toString(): String = buildString(capacity = 61) {
        append("GeneratedJsonAdapter(")
        append("RequestElreRelDTO.GalroNexQuameToDTO")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RequestElreRelDTO.GalroNexQuameToDTO {
        var text: TextValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here via unexpectedNull; a repeated "text" key overwrites
                // the earlier value.
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // selectName gives -1 for any name not in options, so both the name and its
                    // whole value, nested or not, are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "text" never appeared, missingProperty throws after the object has been fully
        // consumed, so {} fails while {"text": x, "extra": 1} succeeds.
        return RequestElreRelDTO.GalroNexQuameToDTO(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestElreRelDTO.GalroNexQuameToDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
