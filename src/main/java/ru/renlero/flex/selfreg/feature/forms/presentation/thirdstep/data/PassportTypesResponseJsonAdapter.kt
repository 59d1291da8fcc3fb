/*
 * Converts PassportTypesResponse to and from a JSON object with one required key, "passportTypes",
 * which holds an array. Reading matches each key against a prebuilt options table and hands the
 * array to a list adapter obtained from the Moshi instance. Keys the table does not contain are
 * skipped. Writing emits the same key through the same list adapter, so both directions share one
 * element format.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** JsonAdapter за PassportTypesResponse */
class PassportTypesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PassportTypesResponse>() {

    /**
     * selectName returns the position of a matched key in this table, so "passportTypes" is 0 and
     * any other key is -1, as the when branches expect.
     */
    private val options = JsonReader.Options.of("passportTypes")

    private val passportTypesAdapter = moshi.adapter<List<PassportTypesResponse.PassportType>>(
        Types.newParameterizedType(List::class.java, PassportTypesResponse.PassportType::class.java),
        emptySet(),
        "passportTypes"
    )

    override fun fromJson(reader: JsonReader): PassportTypesResponse {
        var passportTypes: List<PassportTypesResponse.PassportType>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for this key fails at once, while an absent key fails only after the
                // object closes. A repeated key keeps its last value.
                0 -> passportTypes = passportTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passportTypes", "passportTypes", reader)
                -1 -> {
                    // For an unknown key both the name and its value must be skipped, so that the
                    // next loop pass starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PassportTypesResponse(passportTypes = passportTypes ?: throw Util.missingProperty("passportTypes", "passportTypes", reader))
    }

    override fun toJson(writer: JsonWriter, value: PassportTypesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passportTypes")
        passportTypesAdapter.toJson(writer, value.passportTypes)
        writer.endObject()
    }

    override fun toString(): String {
        val string = StringBuilder(43).append("GeneratedJsonAdapter(PassportTypesResponse)").toString()
        return string
    }
}
