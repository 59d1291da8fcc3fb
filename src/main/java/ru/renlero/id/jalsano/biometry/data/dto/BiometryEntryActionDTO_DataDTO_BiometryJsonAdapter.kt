/*
 * Reads and writes the Biometry object, whose only field is the boolean clearDevicePublicKey.
 * Parsing skips unknown keys and throws the Moshi exception built by Util if the key is absent or
 * its value is null. A parsed object therefore always holds a real boolean, and writing emits that
 * one field.
 */
package ru.renlero.id.jalsano.biometry.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BiometryEntryActionDTO_DataDTO_BiometryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BiometryEntryActionDTO.DataDTO.Biometry>() {

    /**
     * Index 0 here corresponds to the 0 branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clearDevicePublicKey")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "clearDevicePublicKey")

    override fun fromJson(reader: JsonReader): BiometryEntryActionDTO.DataDTO.Biometry {
        reader.beginObject()
        // Kept nullable so that a key not yet seen can be told apart from false.
        var clearDevicePublicKey: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    clearDevicePublicKey = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "clearDevicePublicKey", "clearDevicePublicKey", reader
                        )
                }
            }
        }

        reader.endObject()
        // Example: {} or {"other":1} arrives here with null and throws missingProperty, while
        // {"clearDevicePublicKey":false} builds Biometry(false).
        return BiometryEntryActionDTO.DataDTO.Biometry(
            clearDevicePublicKey = clearDevicePublicKey
                ?: throw Util.missingProperty(
                    "clearDevicePublicKey", "clearDevicePublicKey", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: BiometryEntryActionDTO.DataDTO.Biometry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clearDevicePublicKey")
        booleanAdapter.toJson(writer, value_.clearDevicePublicKey)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(61)
            .append("GeneratedJsonAdapter(")
            .append("BiometryEntryActionDTO.DataDTO.Biometry")
            .append(')')
            .toString()
    }
}
