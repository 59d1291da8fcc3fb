/*
 * Maps between HireObjectsRequest and a flat JSON object of three string keys for Moshi, with one
 * shared String adapter handling all of them. fromJson matches keys by their index in options and
 * accepts them in any order. When a key repeats, the last value wins, and unknown keys are skipped
 * with their values. Nulls are rejected in two places: a key present with null fails while
 * reading, and a key that never appeared fails when the object is built. toJson writes the keys in
 * a fixed order.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class HireObjectsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<HireObjectsRequest>() {
    /**
     * Positions here must match the when branches below: 0 is candidateOr1cCityUUID, 1 is
     * customer, 2 is vacancy.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("candidateOr1cCityUUID", "customer", "vacancy")

    /**
     * One adapter serves all three fields, since each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "candidateOr1cCityUUID")

    override fun fromJson(reader: JsonReader): HireObjectsRequest {
        var candidateOr1cCityUUID: String? = null
        var customer: String? = null
        var vacancy: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    candidateOr1cCityUUID = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                    "candidateOr1cCityUUID", "candidateOr1cCityUUID",
                                    reader
                            )
                }
                1 -> {
                    customer = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("customer", "customer", reader)
                }
                2 -> {
                    vacancy = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("vacancy", "vacancy", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {"customer":"a","vacancy":"b"} this throws missingProperty for
        // candidateOr1cCityUUID before customer or vacancy are checked.
        return HireObjectsRequest(
                candidateOr1cCityUUID = candidateOr1cCityUUID ?: throw missingProperty(
                        "candidateOr1cCityUUID", "candidateOr1cCityUUID", reader),
                customer = customer ?: throw missingProperty("customer", "customer", reader),
                vacancy = vacancy ?: throw missingProperty("vacancy", "vacancy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HireObjectsRequest?) {
        // Passing null throws NullPointerException; wrap the adapter in nullSafe() to write JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("candidateOr1cCityUUID")
        stringAdapter.toJson(writer, value.candidateOr1cCityUUID)
        writer.name("customer")
        stringAdapter.toJson(writer, value.customer)
        writer.name("vacancy")
        stringAdapter.toJson(writer, value.vacancy)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is 21 characters of "GeneratedJsonAdapter(" plus 19 of
        // "HireObjectsRequest)".
        return StringBuilder(40)
                .run { append("GeneratedJsonAdapter(").append("HireObjectsRequest)") }.toString()
    }
}
