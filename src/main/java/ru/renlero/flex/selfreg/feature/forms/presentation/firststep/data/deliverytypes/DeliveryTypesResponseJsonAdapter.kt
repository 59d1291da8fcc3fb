/*
 * Converts between JSON objects and DeliveryTypesResponse for Moshi, handing the deliveryTypes
 * array to a list adapter taken from the Moshi instance at construction. fromJson walks the
 * object's keys once, keeps only deliveryTypes, skips every other key, and builds the response
 * after endObject. toJson writes a single deliveryTypes key. Element decoding is delegated, so
 * each entry's rules come from the adapter Moshi returns for DeliveryType.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.deliverytypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DeliveryTypesResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<DeliveryTypesResponse>() {
    /**
     * Index 0 in this table is the only name selectName can match; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deliveryTypes")

    private val deliveryTypesAdapter: JsonAdapter<List<DeliveryTypesResponse.DeliveryType>> = moshi.adapter(
            Types.newParameterizedType(
                    MutableList::class.java,
                    DeliveryTypesResponse.DeliveryType::class.java
            ), emptySet(), "deliveryTypes"
    )

    override fun fromJson(reader: JsonReader): DeliveryTypesResponse {
        var deliveryTypes: List<DeliveryTypesResponse.DeliveryType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null deliveryTypes value throws here; if the key repeats, the
                    // last value wins.
                    deliveryTypes = deliveryTypesAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                    "deliveryTypes", "deliveryTypes",
                                    reader
                            )
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name must be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without the key, e.g. input {"other":1}, throws missingProperty.
        return DeliveryTypesResponse(
                deliveryTypes = deliveryTypes ?: throw missingProperty(
                        "deliveryTypes",
                        "deliveryTypes", reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryTypesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryTypes")
        deliveryTypesAdapter.toJson(writer, value.deliveryTypes)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(43)
            .run { append("GeneratedJsonAdapter(").append("DeliveryTypesResponse)") }
            .toString()
}
