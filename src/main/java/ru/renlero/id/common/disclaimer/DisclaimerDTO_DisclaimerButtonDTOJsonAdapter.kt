/*
 * Converts DisclaimerButtonDTO to and from a JSON object with "text" and "action" keys. It uses
 * Moshi adapters for String and AtomActionDTO, which are looked up once when the adapter is built.
 * On reading, names are matched by their position in options, unknown keys are skipped, and a
 * repeated key keeps its last value. "text" must be present and non-null, while "action" may be
 * missing or null and then stays null.
 */
package ru.renlero.id.common.disclaimer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.AtomActionDTO

class DisclaimerDTO_DisclaimerButtonDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<DisclaimerDTO.DisclaimerButtonDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "action")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "text")

    private val actionAdapter: JsonAdapter<AtomActionDTO?> =
        moshi.adapter(AtomActionDTO::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): DisclaimerDTO.DisclaimerButtonDTO {
        var text: String? = null
        var action: AtomActionDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                    "text", reader)
                // A JSON null is accepted here and leaves action null, whereas a null text throws
                // unexpectedNull.
                1 -> action = actionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject needs every member of the object consumed, which the loop ensures by skipping
        // unknown names and their values.
        reader.endObject()
        return DisclaimerDTO.DisclaimerButtonDTO(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value: DisclaimerDTO.DisclaimerButtonDTO?) {
        // A null button is refused here; callers that need null support wrap the adapter with
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("DisclaimerDTO.DisclaimerButtonDTO")
        append(')')
    }
}
