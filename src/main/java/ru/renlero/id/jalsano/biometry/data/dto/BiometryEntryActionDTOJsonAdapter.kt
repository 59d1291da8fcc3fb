/*
 * Converts BiometryEntryActionDTO to and from a JSON object with status, data and error fields,
 * handing each field to an adapter taken from the shared Moshi instance. Reading matches keys
 * against a prebuilt options table and skips unknown ones. No field is required, so even an empty
 * object yields a DTO with all three values null. Writing emits all three names every time,
 * passing each field value to its adapter as it is.
 */
package ru.renlero.id.jalsano.biometry.data.dto

import ru.renlero.id.jalsano.data.models.AuthActionDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BiometryEntryActionDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BiometryEntryActionDTO>() {

    /**
     * The position of each name here is what selectName returns, so the when branches 0, 1 and 2
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data", "error")

    private val statusAdapter: JsonAdapter<AuthActionDTO.StatusDTO> =
        moshi.adapter(AuthActionDTO.StatusDTO::class.java, emptySet(), "status")

    private val dataAdapter: JsonAdapter<BiometryEntryActionDTO.DataDTO?> =
        moshi.adapter(BiometryEntryActionDTO.DataDTO::class.java, emptySet(), "data")

    private val errorAdapter: JsonAdapter<BiometryEntryActionDTO.ErrorDTO?> =
        moshi.adapter(BiometryEntryActionDTO.ErrorDTO::class.java, emptySet(), "error")

    override fun fromJson(reader: JsonReader): BiometryEntryActionDTO {
        reader.beginObject()
        var status: AuthActionDTO.StatusDTO? = null
        var data: BiometryEntryActionDTO.DataDTO? = null
        var error: BiometryEntryActionDTO.ErrorDTO? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not in options; both the name and its value
                    // are consumed so the reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> status = statusAdapter.fromJson(reader)
                1 -> data = dataAdapter.fromJson(reader)
                2 -> error = errorAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return BiometryEntryActionDTO(status, data, error)
    }

    override fun toJson(writer: JsonWriter, value_: BiometryEntryActionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("error")
        errorAdapter.toJson(writer, value_.error)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(44)
            .append("GeneratedJsonAdapter(")
            .append("BiometryEntryActionDTO")
            .append(')')
            .toString()
    }
}
