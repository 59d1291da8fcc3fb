/*
 * Converts CitiesResponse to and from a JSON object with one key, cities. fromJson delegates the
 * array to a list adapter that Moshi builds for List<CitiesResponse.City>. Because the property is
 * nullable, no bitmask or default constructor is needed: a missing key and a JSON null both give a
 * null list.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CitiesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitiesResponse>() {

    private val options: Options = Options.of("cities")
    /**
     * The parameterized type makes Moshi return a collection adapter, which reads each element
     * with the City adapter and so enforces its required fields.
     */
    private val citiesAdapter: JsonAdapter<List<CitiesResponse.City>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CitiesResponse.City::class.java,
            ),
            emptySet(),
            "cities"
        )

    override fun fromJson(reader: JsonReader): CitiesResponse {
        var cities: List<CitiesResponse.City>? = null
        reader.beginObject()

        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                // A repeated cities key replaces the earlier list.
                0 -> cities = citiesAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A body with no cities key, such as {}, still succeeds and yields cities = null.
        return CitiesResponse(
            cities = cities,
        )
    }

    override fun toJson(writer: JsonWriter, value: CitiesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cities")
        citiesAdapter.toJson(writer, value.cities)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CitiesResponse)"
}
