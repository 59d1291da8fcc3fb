/*
 * Converts TitleDTO to and from a JSON object with two required members: "text", holding a nested
 * GalroNexQuameToDTO object, and "alignment", holding a RequestElreRelDTO.Alignment. Each is
 * decoded by an adapter taken from Moshi at construction. Reading accepts members in any order and
 * ignores unknown ones; writing emits text then alignment.
 */
package ru.renlero.id.jalsano.requestElreRel.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for adapting [RequestElreRelDTO]'s [RequestElreRelDTO.TitleDTO].
 */
class RequestElreRelDTO_TitleDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestElreRelDTO.TitleDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "alignment"
    )
    private val textAdapter: JsonAdapter<RequestElreRelDTO.GalroNexQuameToDTO> =
        moshi.adapter(RequestElreRelDTO.GalroNexQuameToDTO::class.java, emptySet(), "text")
    /**
     * How alignment values map to Alignment is left to whatever adapter Moshi returns for that
     * type; this class only enforces that the member is present and non-null.
     */
    private val alignmentAdapter: JsonAdapter<RequestElreRelDTO.Alignment> =
        moshi.adapter(RequestElreRelDTO.Alignment::class.java, emptySet(), "alignment")

    override fun fromJson(reader: JsonReader): RequestElreRelDTO.TitleDTO {
        var text: RequestElreRelDTO.GalroNexQuameToDTO? = null
        var alignment: RequestElreRelDTO.Alignment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "text",
                    reader
                )
                // A literal null, or any value the alignment adapter decodes to null, fails here
                // through unexpectedNull.
                1 -> alignment = alignmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "alignment",
                    "alignment",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"text": {"text": t}} with no "alignment" passes the loop but throws
        // missingProperty for alignment here.
        return RequestElreRelDTO.TitleDTO(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            alignment = alignment ?: throw Util.missingProperty("alignment", "alignment", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestElreRelDTO.TitleDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("alignment")
        alignmentAdapter.toJson(writer, value.alignment)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 52) {
        append("GeneratedJsonAdapter(")
        append("RequestElreRelDTO.TitleDTO")
        append(')')
    }
}
