/*
 * Converts PermissionDTO to and from a JSON object with two required members: "icon", read through
 * an Icon adapter, and "text", read through the GalroNexQuameToDTO adapter. The text therefore
 * arrives nested, as in {"icon": ..., "text": {"text": ...}}. fromJson gathers both members in any
 * order, skips unknown names, and builds the object only once the closing brace is consumed;
 * toJson writes icon then text and refuses a null value.
 */
package ru.renlero.id.jalsano.requestElreRel.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.button.Icon

/**
 * JsonAdapter for adapting [RequestElreRelDTO]'s [RequestElreRelDTO.PermissionDTO].
 */
class RequestElreRelDTO_PermissionDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequestElreRelDTO.PermissionDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon",
        "text"
    )
    private val iconAdapter: JsonAdapter<Icon> = moshi.adapter(Icon::class.java, emptySet(), "icon")
    private val textAdapter: JsonAdapter<RequestElreRelDTO.GalroNexQuameToDTO> =
        moshi.adapter(RequestElreRelDTO.GalroNexQuameToDTO::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): RequestElreRelDTO.PermissionDTO {
        var icon: Icon? = null
        var text: RequestElreRelDTO.GalroNexQuameToDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either member is rejected at once, while a member that never
                // appears is reported only after endObject.
                0 -> icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "icon",
                    "icon",
                    reader
                )
                1 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "text",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so when both members are absent the error names "icon".
        return RequestElreRelDTO.PermissionDTO(
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestElreRelDTO.PermissionDTO?) {
        // Writing a null requires wrapping this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 57) {
        append("GeneratedJsonAdapter(")
        append("RequestElreRelDTO.PermissionDTO")
        append(')')
    }
}
