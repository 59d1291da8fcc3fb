/*
 * Converts DisclaimerBodyDTO to and from a JSON object with a single "text" key. The value itself
 * is handled by whatever TextValue adapter the given Moshi instance supplies. Reading fails when
 * "text" is absent or null, and ignores any other keys.
 */
package ru.renlero.id.common.disclaimer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import spannable.TextValue

class DisclaimerDTO_DisclaimerBodyDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DisclaimerDTO.DisclaimerBodyDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val textAdapter: JsonAdapter<TextValue> = moshi.adapter(TextValue::class.java,
        emptySet(), "text")

    override fun fromJson(reader: JsonReader): DisclaimerDTO.DisclaimerBodyDTO {
        var text: TextValue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, 0 for "text", or -1 for a name not
            // listed. An unlisted name is skipped together with its value, so unknown fields are
            // tolerated. If "text" repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DisclaimerDTO.DisclaimerBodyDTO(
            text = text ?: throw
                    Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DisclaimerDTO.DisclaimerBodyDTO?) {
        // A null body is refused here; callers that need null support wrap the adapter with
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("DisclaimerDTO.DisclaimerBodyDTO").append(')')
    }
}
