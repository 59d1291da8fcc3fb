/*
 * Converts a CountrySelect to and from a JSON object whose three keys, phoneCode, phoneMask and
 * link, are all required non-null strings. A single String adapter handles each of them in both
 * directions. Unrecognized keys are skipped on read, and toJson writes the three keys in that
 * fixed order.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryDTO_InputDTO_CountrySelectJsonAdapter(moshi: Moshi) :
        JsonAdapter<EntryDTO.InputDTO.CountrySelect>() {
    private val options: JsonReader.Options = JsonReader.Options.of("phoneCode",
            "phoneMask", "link")

    private val phoneCodeAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "phoneCode")

    override fun fromJson(reader: JsonReader): EntryDTO.InputDTO.CountrySelect {
        var phoneCode: String? = null
        var phoneMask: String? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch numbers follow the order of options: 0 is phoneCode, 1 is phoneMask and 2 is
            // link.
            when (reader.selectName(options)) {
                0 -> phoneCode = phoneCodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phoneCode", "phoneCode", reader)
                // A JSON null fails here with unexpectedNull naming the field. For example,
                // {"phoneMask":null} stops parsing at that key.
                1 -> phoneMask = phoneCodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phoneMask", "phoneMask", reader)
                2 -> link = phoneCodeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("link", "link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys surface only now. {"phoneCode":"a","link":"b"} passes the loop and then
        // throws missingProperty for phoneMask. The checks run in argument order, so when several
        // fields are missing, the first one listed is the one reported.
        return EntryDTO.InputDTO.CountrySelect(
                phoneCode = phoneCode ?: throw Util.missingProperty("phoneCode",
                        "phoneCode", reader),
                phoneMask = phoneMask ?: throw Util.missingProperty("phoneMask",
                        "phoneMask", reader),
                link = link ?: throw Util.missingProperty("link", "link",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EntryDTO.InputDTO.CountrySelect?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phoneCode")
        phoneCodeAdapter.toJson(writer, value_.phoneCode)
        writer.name("phoneMask")
        phoneCodeAdapter.toJson(writer, value_.phoneMask)
        writer.name("link")
        phoneCodeAdapter.toJson(writer, value_.link)
        writer.endObject()
    }

    /**
     * 53 is 21 for the prefix, 31 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("EntryDTO.InputDTO.CountrySelect").append(')')
    }
}
