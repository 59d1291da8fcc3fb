/*
 * Reads and writes one ErrorDTO JSON object with Moshi, handing each property's value to its own
 * adapter, which is fetched from the Moshi instance at construction. fromJson takes keys in any
 * order and keeps the last value for a repeated key. It builds the DTO only after the closing
 * brace. toJson always emits type, fields and message in that order.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BravaViaActionDTO_ErrorDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BravaViaActionDTO.ErrorDTO>() {
    /**
     * selectName returns a key's position in this list, so the 0, 1 and 2 branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "fields", "message")

    private val typeAdapter: JsonAdapter<BravaViaActionDTO.ErrorDTO.Type> = moshi.adapter(
            BravaViaActionDTO.ErrorDTO.Type::class.java,
            emptySet(), "type")

    private val fieldsAdapter: JsonAdapter<List<BravaViaActionDTO.ErrorDTO.FieldDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            BravaViaActionDTO.ErrorDTO.FieldDTO::class.java), emptySet(), "fields")

    private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    override fun fromJson(reader: JsonReader): BravaViaActionDTO.ErrorDTO {
        var type: BravaViaActionDTO.ErrorDTO.Type? = null
        var fields: List<BravaViaActionDTO.ErrorDTO.FieldDTO>? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not listed in options, such as "extra" in {"extra":1}, yields -1 and is
            // dropped with its value, so unknown keys never fail the parse.
            when (reader.selectName(options)) {
                // An explicit JSON null for type fails here with unexpectedNull, while an absent
                // type fails later with missingProperty, so the two cases give different errors.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> fields = fieldsAdapter.fromJson(reader)
                2 -> message = messageAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // fields and message stay null when absent or explicitly null; only type is required.
        return BravaViaActionDTO.ErrorDTO(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                fields = fields,
                message = message
                )
    }

    /**
     * A null value is rejected rather than written as JSON null, so nullable output needs this
     * adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BravaViaActionDTO.ErrorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("fields")
        fieldsAdapter.toJson(writer, value_.fields)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BravaViaActionDTO.ErrorDTO)"
}
