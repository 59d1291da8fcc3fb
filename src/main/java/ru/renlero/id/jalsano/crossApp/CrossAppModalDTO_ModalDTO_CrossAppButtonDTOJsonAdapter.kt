/*
 * Reads and writes CrossAppButtonDTO as a JSON object with a title string and a nested action
 * object. The action part is delegated to the Moshi adapter for CrossAppActionDTO. Both fields are
 * required: fromJson rejects an explicit null as soon as it is read, and rejects a missing key
 * once the object has ended. Unknown keys are skipped. The when branch indexes follow the order of
 * names in options.
 */
package ru.renlero.id.jalsano.crossApp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CrossAppModalDTO_ModalDTO_CrossAppButtonDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CrossAppModalDTO.ModalDTO.CrossAppButtonDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "action")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(
                String::class.java,
                emptySet(),
                "title"
            )

    private val actionAdapter: JsonAdapter<CrossAppModalDTO.ModalDTO.CrossAppButtonDTO.CrossAppActionDTO> =
            moshi.adapter(
                CrossAppModalDTO.ModalDTO.CrossAppButtonDTO.CrossAppActionDTO::class.java,
                emptySet(),
                "action"
            )

    /**
     * The capacity 65 is the exact length of the resulting text: 21 + 43 + 1 characters.
     */
    override fun toString(): String = buildString(65) {
        append("GeneratedJsonAdapter(").append("CrossAppModalDTO.ModalDTO.CrossAppButtonDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): CrossAppModalDTO.ModalDTO.CrossAppButtonDTO {
        // The locals start as null so that, after the loop, null means the key never appeared.
        var title: String? = null
        var action: CrossAppModalDTO.ModalDTO.CrossAppButtonDTO.CrossAppActionDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // A literal {"title": null} fails here at once, with an unexpected-null error
                    // that names the field.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    action = actionAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                }
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached only when the key was absent; for example, {"action": {"link": "x"}}
        // with no title throws the missing-property error here.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (action == null) {
            throw Util.missingProperty("action", "action", reader)
        }
        return CrossAppModalDTO.ModalDTO.CrossAppButtonDTO(
            title = title,
            action = action
        )
    }

    /**
     * Writes title and then action, with action going through actionAdapter as a nested object.
     */
    override fun toJson(writer: JsonWriter, value: CrossAppModalDTO.ModalDTO.CrossAppButtonDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
