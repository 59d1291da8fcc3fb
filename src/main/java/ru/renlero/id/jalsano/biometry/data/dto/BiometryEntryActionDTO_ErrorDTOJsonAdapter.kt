/*
 * Converts ErrorDTO to and from JSON with a required type, handled by the adapter Moshi supplies
 * for ErrorType, and an optional message. Unknown keys are skipped. A missing type, or a type
 * given as null, fails the parse with a Moshi exception, while a missing message simply stays
 * null.
 */
package ru.renlero.id.jalsano.biometry.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BiometryEntryActionDTO_ErrorDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BiometryEntryActionDTO.ErrorDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("type", "message")

    private val typeAdapter: JsonAdapter<BiometryEntryActionDTO.ErrorDTO.ErrorType> =
        moshi.adapter(BiometryEntryActionDTO.ErrorDTO.ErrorType::class.java, emptySet(), "type")

    private val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): BiometryEntryActionDTO.ErrorDTO {
        reader.beginObject()
        var type: BiometryEntryActionDTO.ErrorDTO.ErrorType? = null
        var message: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "type", "type", reader
                        )
                }

                // There is no null check here, so an absent message and a null message both end up
                // as null.
                1 -> message = messageAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Example: an object holding only message throws missingProperty for type, while one
        // holding only a valid type yields message = null.
        return BiometryEntryActionDTO.ErrorDTO(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: BiometryEntryActionDTO.ErrorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are written every time, including message when it is null.
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(53)
            .append("GeneratedJsonAdapter(")
            .append("BiometryEntryActionDTO.ErrorDTO")
            .append(')')
            .toString()
    }
}
