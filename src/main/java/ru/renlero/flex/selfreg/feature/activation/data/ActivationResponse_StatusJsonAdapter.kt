package ru.renlero.flex.selfreg.feature.activation.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivationResponse_StatusJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivationResponse.Status>() {
    /**
     * Name order fixes the selectName indices: status is 0 and subStatus is 1.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("status", "subStatus")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(ActivationResponse.Status)"

    /**
     * Both properties are required. Unknown keys are skipped, and a JSON null throws instead of
     * counting as absent.
     */
    override fun fromJson(reader: JsonReader): ActivationResponse.Status {
        var status_: String? = null
        var subStatus_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status_ = stringAdapter.fromJson(reader)
                    if (status_ == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> {
                    subStatus_ = stringAdapter.fromJson(reader)
                    if (subStatus_ == null) {
                        throw Util.unexpectedNull("subStatus", "subStatus", reader)
                    }
                }
            }
        }
        reader.endObject()
        // status is checked first, so if both are missing, only status is reported.
        if (status_ == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        if (subStatus_ == null) {
            throw Util.missingProperty("subStatus", "subStatus", reader)
        }
        return ActivationResponse.Status(status_, subStatus_)
    }

    override fun toJson(writer: JsonWriter, value_: ActivationResponse.Status?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("subStatus")
        stringAdapter.toJson(writer, value_.subStatus)
        writer.endObject()
    }
}
