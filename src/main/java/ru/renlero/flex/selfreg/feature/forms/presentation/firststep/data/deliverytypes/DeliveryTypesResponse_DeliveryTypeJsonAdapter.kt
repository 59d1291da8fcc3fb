/*
 * Reads and writes a single delivery type object with id and title for Moshi, using a Long adapter
 * for id and a String adapter for title, both fetched from the Moshi instance once at
 * construction. fromJson collects both keys in any order and ignores unknown keys. Only after
 * endObject does it check that both keys were seen. toJson always writes id, then title.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.deliverytypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DeliveryTypesResponse_DeliveryTypeJsonAdapter(moshi: Moshi) :
        JsonAdapter<DeliveryTypesResponse.DeliveryType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
            Long::class.java, emptySet(),
            "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(),
            "title"
    )

    override fun fromJson(reader: JsonReader): DeliveryTypesResponse.DeliveryType {
        var id: Long? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws here; a missing key fails later, in the
                    // constructor call.
                    id = longAdapter.fromJson(reader)
                            ?: throw unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("title", "title", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run after the object is closed, so {"title":"x"} fails on id with
        // missingProperty.
        return DeliveryTypesResponse.DeliveryType(
                id = id ?: throw missingProperty("id", "id", reader),
                title = title ?: throw missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryTypesResponse.DeliveryType?) {
        // Null input is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() covers that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * Capacity 56 matches the text: 21 characters of "GeneratedJsonAdapter(" plus 35 for the type
     * name and its closing parenthesis.
     */
    override fun toString(): String = StringBuilder(56)
            .run {
                append("GeneratedJsonAdapter(").append("DeliveryTypesResponse.DeliveryType)")
            }
            .toString()
}
