/*
 * Converts CitiesResponse.City to and from a JSON object with required title and uuid strings.
 * fromJson fills two nullable locals and rejects bad input at two points. An explicit JSON null
 * fails as soon as it is read, through unexpectedNull. A key that never appears fails after the
 * object ends, through missingProperty. Both raise Moshi's JsonDataException, which carries the
 * reader's path.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CitiesResponse_CityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitiesResponse.City>() {

    private val options: Options = Options.of("title", "uuid")
    /**
     * The adapter is typed as non-null, but it still returns null for a JSON null, and the elvis
     * checks below catch that case.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): CitiesResponse.City {
        var title: kotlin.String? = null
        var uuid: kotlin.String? = null
        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // Failing at this point reports the null value at its own position in the
                    // JSON, rather than as a missing key.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                }
            }
        }
        reader.endObject()

        // For example, {"title":"A"} reaches this call with uuid still null, so missingProperty
        // for uuid is thrown.
        return CitiesResponse.City(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CitiesResponse.City?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CitiesResponse.City)"
}
