/*
 * Converts InstantLoginResponse to and from JSON with Moshi. fromJson requires both isSuccess and
 * data: a JSON null for either throws unexpectedNull while reading, and a missing key throws
 * missingProperty after the object is read. The nested payload goes through the DataDTO adapter
 * that the same Moshi instance supplies.
 */
package ru.renlero.id.jalsano.ixbeTo.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InstantLoginResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InstantLoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isSuccess", "data")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isSuccess")

    private val dataDTOAdapter: JsonAdapter<InstantLoginResponse.DataDTO> =
        moshi.adapter<InstantLoginResponse.DataDTO>(
            InstantLoginResponse.DataDTO::class.java,
            emptySet(),
            "data"
        )

    override fun fromJson(reader: JsonReader): InstantLoginResponse {
        var isSuccess: Boolean? = null
        var data_: InstantLoginResponse.DataDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isSuccess = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSuccess", "isSuccess", reader)
                }

                1 -> {
                    data_= dataDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }

                -1 -> {
                    // selectName returns -1 for keys outside options, and skipping both the name
                    // and the value ignores extra server fields.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Errors for missing keys surface only here, after endObject, and isSuccess is checked
        // before data, so a response lacking both reports isSuccess.
        return InstantLoginResponse(
            isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "isSuccess", reader),
            data = data_?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Writes both keys in a fixed order; callers holding a possibly null value must wrap the
     * adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: InstantLoginResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isSuccess")
        booleanAdapter.toJson(writer, value_.isSuccess)
        writer.name("data")
        dataDTOAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 42 is the string's length: 21 prefix characters, 20 for the name, 1 closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InstantLoginResponse").append(')')
    }
}
