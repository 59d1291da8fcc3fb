/*
 * Reads and writes an InputDTO as a JSON object with seven keys: three required (name,
 * placeholder, type) and four optional. Keys are matched through options into nullable locals, and
 * unknown keys are skipped. The DTO is assembled only after endObject, where missing required
 * values raise errors. Nested countrySelect and errorButton objects go to adapters resolved from
 * the Moshi instance, and toJson writes every key in a fixed order.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryDTO_InputDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EntryDTO.InputDTO>() {
    /**
     * Each name's index in this list equals the number matched in the when below: name is 0 and
     * errorButton is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "placeholder", "type", "value", "error", "countrySelect", "errorButton")

    /**
     * Also reads and writes placeholder, which shares name's non-null String type.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val typeAdapter: JsonAdapter<EntryDTO.InputDTO.Type> =
            moshi.adapter(EntryDTO.InputDTO.Type::class.java, emptySet(), "type")

    /**
     * A nullable String adapter shared by value and error; both may be absent or null in the JSON.
     */
    private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "value")

    private val countrySelectAdapter:
            JsonAdapter<EntryDTO.InputDTO.CountrySelect?> =
            moshi.adapter(EntryDTO.InputDTO.CountrySelect::class.java, emptySet(), "countrySelect")

    private val errorButtonAdapter: JsonAdapter<EntryDTO.InputDTO.ErrorButton?> =
            moshi.adapter(EntryDTO.InputDTO.ErrorButton::class.java, emptySet(), "errorButton")

    override fun fromJson(reader: JsonReader): EntryDTO.InputDTO {
        var name: String? = null
        var placeholder: String? = null
        var type: EntryDTO.InputDTO.Type? = null
        var value: String? = null
        var error: String? = null
        var countrySelect: EntryDTO.InputDTO.CountrySelect? = null
        var errorButton: EntryDTO.InputDTO.ErrorButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                // Placeholder is required like name. {"placeholder":null} throws unexpectedNull
                // here, and an object without the key fails at missingProperty below.
                1 -> placeholder = nameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("placeholder", "placeholder",
                            reader)
                2 -> type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                // Optional fields take whatever the adapter returns, so an explicit null and a
                // missing key both leave null. A repeated key keeps the last value read.
                3 -> value = valueAdapter.fromJson(reader)
                4 -> error = valueAdapter.fromJson(reader)
                5 -> countrySelect = countrySelectAdapter.fromJson(reader)
                6 -> errorButton = errorButtonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so a missing required field is reported
        // after all keys are read. For example, input with name and type but no placeholder throws
        // missingProperty for placeholder.
        return EntryDTO.InputDTO(
                name = name ?: throw Util.missingProperty("name", "name",
                        reader),
                placeholder = placeholder ?: throw Util.missingProperty("placeholder",
                        "placeholder", reader),
                type = type ?: throw Util.missingProperty("type", "type",
                        reader),
                value = value,
                error = error,
                countrySelect = countrySelect,
                errorButton = errorButton
        )
    }

    override fun toJson(writer: JsonWriter, value_: EntryDTO.InputDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("placeholder")
        nameAdapter.toJson(writer, value_.placeholder)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("error")
        valueAdapter.toJson(writer, value_.error)
        writer.name("countrySelect")
        countrySelectAdapter.toJson(writer, value_.countrySelect)
        writer.name("errorButton")
        errorButtonAdapter.toJson(writer, value_.errorButton)
        writer.endObject()
    }

    /**
     * 39 matches the final length: 21 for the prefix, 17 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EntryDTO.InputDTO").append(')')
    }
}
