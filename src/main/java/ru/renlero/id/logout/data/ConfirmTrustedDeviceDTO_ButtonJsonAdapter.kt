/*
 * Converts ConfirmTrustedDeviceDTO.Button to and from a JSON object with keys title and action.
 * The nested action object is handed to the Action adapter obtained from Moshi, while title uses
 * the String adapter. Reading gathers both values in any key order, skips unknown keys, and checks
 * for absent keys only after the object closes.
 */
package ru.renlero.id.logout.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.id.logout.data.ConfirmTrustedDeviceDTO.Button
import ru.renlero.id.logout.data.ConfirmTrustedDeviceDTO.Button.Action

class ConfirmTrustedDeviceDTO_ButtonJsonAdapter(moshi: Moshi) : JsonAdapter<Button>() {
    /**
     * selectName returns 0 for title and 1 for action, matching the when branches; -1 means an
     * unlisted key.
     */
    private val options: Options = Options.of("title", "action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val actionAdapter: JsonAdapter<Action> = moshi.adapter(Action::class.java, emptySet(), "action")

    override fun fromJson(reader: JsonReader): Button {
        var result: Button

        reader.beginObject()
        var title: String? = null
        var action: Action? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> action = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as {"title":"OK"}, building fails here with missingProperty for action.
        result = Button(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value_: Button?) {
        if (value_ == null) {
            // A nullable Button has to be written through nullSafe(); a null value never reaches
            // the writer.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("action")
        actionAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("ConfirmTrustedDeviceDTO.Button").append(')')
        }
    }
}
