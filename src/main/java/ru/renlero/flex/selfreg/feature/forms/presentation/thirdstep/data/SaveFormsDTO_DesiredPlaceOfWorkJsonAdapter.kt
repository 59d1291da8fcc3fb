/*
 * Converts SaveFormsDTO.DesiredPlaceOfWork to and from a JSON object with the names cityUUID and
 * hireObjectUUID, both going through one shared String adapter. No property is tracked by a mask,
 * so fromJson always calls the constructor directly and passes null for a missing name.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("FunctionName")
class SaveFormsDTO_DesiredPlaceOfWorkJsonAdapter(moshi: Moshi
) : JsonAdapter<SaveFormsDTO.DesiredPlaceOfWork>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cityUUID", "hireObjectUUID")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "cityUUID")

    /**
     * Unknown names are skipped together with their values, and a repeated name overwrites the
     * earlier value. An empty object yields both properties as null.
     */
    override fun fromJson(reader: JsonReader): SaveFormsDTO.DesiredPlaceOfWork {
        var cityUUID: String? = null
        var hireObjectUUID: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> cityUUID = stringAdapter.fromJson(reader)
                1 -> hireObjectUUID = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SaveFormsDTO.DesiredPlaceOfWork(
                cityUUID = cityUUID,
                hireObjectUUID = hireObjectUUID
        )
    }

    /**
     * Both names are always written, cityUUID first. A null object throws rather than becoming
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SaveFormsDTO.DesiredPlaceOfWork?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cityUUID")
        stringAdapter.toJson(writer, value_.cityUUID)
        writer.name("hireObjectUUID")
        stringAdapter.toJson(writer, value_.hireObjectUUID)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 53 is 21 for the prefix, 31 for SaveFormsDTO.DesiredPlaceOfWork and 1 for the
        // parenthesis.
        return buildString(53) {
            append("GeneratedJsonAdapter(")
            append("SaveFormsDTO.DesiredPlaceOfWork")
            append(')')
        }
    }
}
