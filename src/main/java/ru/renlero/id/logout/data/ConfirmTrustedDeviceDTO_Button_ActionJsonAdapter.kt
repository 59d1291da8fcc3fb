/*
 * Converts ConfirmTrustedDeviceDTO.Button.Action to and from a JSON object holding one string,
 * link. Reading scans every key, keeps the last link value seen, discards all other keys with
 * their values, and builds the Action only once the object is closed.
 */
package ru.renlero.id.logout.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.id.logout.data.ConfirmTrustedDeviceDTO.Button.Action

class ConfirmTrustedDeviceDTO_Button_ActionJsonAdapter(moshi: Moshi) : JsonAdapter<Action>() {
    private val options: Options = Options.of("link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "link")

    override fun fromJson(reader: JsonReader): Action {
        var result: Action

        reader.beginObject()
        var link: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A link given as JSON null throws unexpectedNull immediately rather than being
                // treated as absent.
                0 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both {} and {"url":"x"} end here with missingProperty for link.
        result = Action(link ?: throw Util.missingProperty("link", "link", reader))

        return result
    }

    override fun toJson(writer: JsonWriter, value_: Action?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        // The output always has exactly the one key, so unknown input keys do not round-trip.
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(59) {
            append("GeneratedJsonAdapter(").append("ConfirmTrustedDeviceDTO.Button.Action").append(')')
        }
    }
}
