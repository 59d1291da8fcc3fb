/*
 * Reads and writes ActivationResponse.DuplicateTicket as a JSON object with ten named properties,
 * using Moshi's streaming API. fromJson matches each name against a prebuilt options table, keeps
 * the last value seen for each name and skips unknown names. It then builds the ticket and fails
 * when any string property is null or absent; utm alone may be null or missing. toJson writes all
 * ten names in a fixed order and rejects a null ticket.
 */
package ru.renlero.flex.selfreg.feature.activation.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivationResponse_DuplicateTicketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivationResponse.DuplicateTicket>() {
    /**
     * selectName returns a name's position in this list, and the when in fromJson uses that
     * position as its case. Reordering the names without renumbering the cases would send values
     * to the wrong properties.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("channel", "customer", "email", "leadType", "galroNex", "phone", "provider", "source", "utm", "vacancy")

    /**
     * One adapter instance reads and writes all nine String properties. It yields null for a JSON
     * null, which fromJson turns into an error.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channel")

    /**
     * The only adapter whose null result is kept, so utm stays null when it is absent or written
     * as null.
     */
    @JvmField
    val utmAdapter: JsonAdapter<ActivationResponse.Utm?> =
        moshi.adapter(ActivationResponse.Utm::class.java, emptySet(), "utm")

    override fun toString(): String = "GeneratedJsonAdapter(ActivationResponse.DuplicateTicket)"

    override fun fromJson(reader: JsonReader): ActivationResponse.DuplicateTicket {
        var channel_: String? = null
        var customer_: String? = null
        var email_: String? = null
        var leadType_: String? = null
        var galroNex_: String? = null
        var phone_: String? = null
        var provider_: String? = null
        var source_: String? = null
        var utm_: ActivationResponse.Utm? = null
        var vacancy_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value leaves the reader at the next property,
                    // so extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value. An explicit null throws at once, so
                // {"channel": null} fails even if every other property is present.
                0 -> channel_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channel", "channel", reader)
                1 -> customer_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer", "customer", reader)
                2 -> email_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                3 -> leadType_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leadType", "leadType", reader)
                4 -> galroNex_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("galroNex", "galroNex", reader)
                5 -> phone_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                6 -> provider_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider", "provider", reader)
                7 -> source_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                8 -> utm_ = utmAdapter.fromJson(reader)
                9 -> vacancy_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vacancy", "vacancy", reader)
            }
        }
        reader.endObject()
        // Any string property never seen is still null here and throws missingProperty naming it.
        // For example, an object without vacancy fails on the last argument after the first nine
        // pass. The argument order must match the constructor's parameter order.
        return ActivationResponse.DuplicateTicket(
            channel_ ?: throw Util.missingProperty("channel", "channel", reader),
            customer_ ?: throw Util.missingProperty("customer", "customer", reader),
            email_ ?: throw Util.missingProperty("email", "email", reader),
            leadType_ ?: throw Util.missingProperty("leadType", "leadType", reader),
            galroNex_ ?: throw Util.missingProperty("galroNex", "galroNex", reader),
            phone_ ?: throw Util.missingProperty("phone", "phone", reader),
            provider_ ?: throw Util.missingProperty("provider", "provider", reader),
            source_ ?: throw Util.missingProperty("source", "source", reader),
            utm_,
            vacancy_ ?: throw Util.missingProperty("vacancy", "vacancy", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActivationResponse.DuplicateTicket?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value_.channel)
        writer.name("customer")
        stringAdapter.toJson(writer, value_.customer)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("leadType")
        stringAdapter.toJson(writer, value_.leadType)
        writer.name("galroNex")
        stringAdapter.toJson(writer, value_.galroNex)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("provider")
        stringAdapter.toJson(writer, value_.provider)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        // The utm name is written unconditionally, and a null utm is left to utmAdapter.
        writer.name("utm")
        utmAdapter.toJson(writer, value_.utm)
        writer.name("vacancy")
        stringAdapter.toJson(writer, value_.vacancy)
        writer.endObject()
    }
}
