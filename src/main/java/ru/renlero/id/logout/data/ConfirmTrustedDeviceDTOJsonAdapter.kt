/*
 * Reads and writes ConfirmTrustedDeviceDTO as a JSON object with four fixed keys. Strings go
 * through one String adapter and both buttons through one Button adapter, each fetched from Moshi
 * once at construction. fromJson puts each field into a nullable local as its key appears, in any
 * order, and builds the object only after the closing brace. toJson writes the keys in a fixed
 * order and rejects a null value.
 */
package ru.renlero.id.logout.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.id.logout.data.ConfirmTrustedDeviceDTO.Button

class ConfirmTrustedDeviceDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmTrustedDeviceDTO>() {

    /**
     * Key order fixes the indexes selectName returns: 0 title, 1 subtitle, 2 submitButton, 3
     * cancelButton; reordering it breaks the when below.
     */
    private val options: Options = Options.of("title", "subtitle", "submitButton", "cancelButton")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val buttonAdapter: JsonAdapter<Button> = moshi.adapter(Button::class.java, emptySet(), "submitButton")

    override fun fromJson(reader: JsonReader): ConfirmTrustedDeviceDTO {
        var result: ConfirmTrustedDeviceDTO

        reader.beginObject()
        var title: String? = null
        var subtitle: String? = null
        var submitButton: Button? = null
        var cancelButton: Button? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a known key throws at once, while a repeated key
                // simply overwrites the earlier value.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                2 -> submitButton = buttonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submitButton", "submitButton", reader)
                3 -> cancelButton = buttonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelButton", "cancelButton", reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested or not, so
                    // extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are detected only here, after endObject, and the error names the first
        // absent field in declaration order.
        result = ConfirmTrustedDeviceDTO(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            submitButton = submitButton ?: throw Util.missingProperty("submitButton", "submitButton", reader),
            cancelButton = cancelButton ?: throw Util.missingProperty("cancelButton", "cancelButton", reader)
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value_: ConfirmTrustedDeviceDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("submitButton")
        buttonAdapter.toJson(writer, value_.submitButton)
        writer.name("cancelButton")
        buttonAdapter.toJson(writer, value_.cancelButton)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("ConfirmTrustedDeviceDTO").append(')')
        }
    }
}
