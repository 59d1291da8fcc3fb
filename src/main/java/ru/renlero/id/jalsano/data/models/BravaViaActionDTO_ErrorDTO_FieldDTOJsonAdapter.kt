/*
 * Reads and writes one FieldDTO JSON object with Moshi, where name and message are both required
 * strings. One String adapter serves both keys. fromJson accepts keys in any order, skips unknown
 * ones and checks for missing keys only after the closing brace. toJson writes name, then message.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BravaViaActionDTO_ErrorDTO_FieldDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BravaViaActionDTO.ErrorDTO.FieldDTO>() {
    /**
     * Index 0 is name and index 1 is message in the when below, so reordering these names would
     * swap the two fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): BravaViaActionDTO.ErrorDTO.FieldDTO {
        var name: String? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either key fails at once with unexpectedNull, so a
                // null never reaches the constructor.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                        "message", reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object, such as message in {"name":"x"}, leaves its local null and
        // fails here with missingProperty.
        return BravaViaActionDTO.ErrorDTO.FieldDTO(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: BravaViaActionDTO.ErrorDTO.FieldDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BravaViaActionDTO.ErrorDTO.FieldDTO)"
}
