/*
 * Reads and writes a SaveFormsDTO.WorkExperience as a JSON object of five string keys through
 * Moshi's streaming API. All five values go through the one String adapter fetched at
 * construction. fromJson collects them into nullable locals in whatever key order the input uses
 * and calls the constructor once. toJson emits the keys in table order.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SaveFormsDTO_WorkExperienceJsonAdapter (moshi: Moshi):

    JsonAdapter<SaveFormsDTO.WorkExperience>() {
    /**
     * Indices 0 to 4 of this table map to the when branches in fromJson, so the two must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "company",
        "endDate",
        "position",
        "responsibilities",
        "startDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "company")

    override fun fromJson(reader: JsonReader): SaveFormsDTO.WorkExperience {
        var company: String? = null
        var endDate: String? = null
        var position: String? = null
        var responsibilities: String? = null
        var startDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping the name and then the value discards an unrecognised key without
                    // disturbing the read position.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> company = stringAdapter.fromJson(reader)
                1 -> endDate = stringAdapter.fromJson(reader)
                2 -> position = stringAdapter.fromJson(reader)
                3 -> responsibilities = stringAdapter.fromJson(reader)
                4 -> startDate = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SaveFormsDTO.WorkExperience(
            company = company,
            endDate = endDate,
            position = position,
            responsibilities = responsibilities,
            startDate = startDate,
        )
    }
    override fun toJson(writer: JsonWriter, value: SaveFormsDTO.WorkExperience?) {
        // Writing null is not supported; the adapter must be wrapped with nullSafe for that.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("company")
        stringAdapter.toJson(writer, value.company)
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("position")
        stringAdapter.toJson(writer, value.position)
        writer.name("responsibilities")
        stringAdapter.toJson(writer, value.responsibilities)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.endObject()
    }

    /**
     * Capacity 49 matches the built string: 21 prefix characters, 27 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString( capacity = 49) {
        append("GeneratedJsonAdapter(").append("SaveFormsDTO.WorkExperience").append(')') }
}
