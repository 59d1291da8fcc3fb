/*
 * Converts a passport record between JSON and SaveFormsDTO.Passport with Moshi's streaming reader
 * and writer. fromJson walks one JSON object and matches each key by its position in a fixed names
 * table. It hands each value to a Long or String adapter taken from Moshi at construction, then
 * builds the Passport from what it found. toJson writes the same six keys in the same order.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SaveFormsDTO_PassportJsonAdapter (moshi: Moshi):

    JsonAdapter<SaveFormsDTO.Passport>() {
    /**
     * Positions here are the indices fromJson switches on, so reordering or inserting a name moves
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "issueCountryID",
        "issueDate",
        "issuedBy",
        "number",
        "serial",
        "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "issueCountryID")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "issueDate")

    override fun fromJson(reader: JsonReader): SaveFormsDTO.Passport {
        // Every field starts null, so a key missing from the input yields null in the result
        // rather than an error here.
        var issueCountryID: Long? = null
        var issueDate: String? = null
        var issuedBy: String? = null
        var number: String? = null
        var serial: String? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key has both its name and its value skipped, so the reader stays
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> issueCountryID = longAdapter.fromJson(reader)
                1 -> issueDate = stringAdapter.fromJson(reader)
                2 -> issuedBy = stringAdapter.fromJson(reader)
                3 -> number = stringAdapter.fromJson(reader)
                4 -> serial = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SaveFormsDTO.Passport(
            issueCountryID = issueCountryID,
            issueDate = issueDate,
            issuedBy = issuedBy,
            number = number,
            serial = serial,
            type = type,
        )
    }
    override fun toJson(writer: JsonWriter, value: SaveFormsDTO.Passport?) {
        // A null value is rejected here, so callers that may pass null need the nullSafe wrapper
        // the message names.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("issueCountryID")
        longAdapter.toJson(writer, value.issueCountryID)
        writer.name("issueDate")
        stringAdapter.toJson(writer, value.issueDate)
        writer.name("issuedBy")
        stringAdapter.toJson(writer, value.issuedBy)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("serial")
        stringAdapter.toJson(writer, value.serial)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length: 21 prefix characters, 21 for the type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString( capacity = 43) {
        append("GeneratedJsonAdapter(").append("SaveFormsDTO.Passport").append(')') }
}
