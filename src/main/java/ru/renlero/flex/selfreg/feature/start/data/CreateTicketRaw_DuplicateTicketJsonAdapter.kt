/*
 * Converts CreateTicketRaw.DuplicateTicket to and from a JSON object of eight string fields with
 * Moshi. fromJson matches each key against the options table and reads every value through the one
 * shared string adapter into a local. Only after the object is closed does it check that all eight
 * were seen, and then it builds the object. toJson writes the same eight names in the same order,
 * so its output read back by fromJson gives the same field values. Keys outside the table are
 * skipped, and none of the eight fields may be null or absent.
 */
package ru.renlero.flex.selfreg.feature.start.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateTicketRaw_DuplicateTicketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateTicketRaw.DuplicateTicket>() {
    /**
     * Names are matched by position: selectName returns the index into this list, so the order
     * here must stay in step with the when branches 0 to 7 in fromJson.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("channel", "customer", "email", "leadType", "galroNex", "phone", "provider", "source")

    /**
     * One String adapter serves all eight fields; the "channel" argument only names the property
     * in Moshi's error messages.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "channel")

    override fun toString(): String = "GeneratedJsonAdapter(CreateTicketRaw.DuplicateTicket)"

    override fun fromJson(reader: JsonReader): CreateTicketRaw.DuplicateTicket {
        var channel_: String? = null
        var customer_: String? = null
        var email_: String? = null
        var leadType_: String? = null
        var galroNex_: String? = null
        var phone_: String? = null
        var provider_: String? = null
        var source_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options returns -1; both its name and its value are consumed so
                    // the reader is left at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull, which is kept apart
                    // from an absent key, caught after the loop. If a key repeats, the later value
                    // replaces the earlier one; the same holds for every branch below.
                    channel_ = stringAdapter.fromJson(reader)
                    if (channel_ == null) {
                        throw Util.unexpectedNull("channel", "channel", reader)
                    }
                }
                1 -> {
                    customer_ = stringAdapter.fromJson(reader)
                    if (customer_ == null) {
                        throw Util.unexpectedNull("customer", "customer", reader)
                    }
                }
                2 -> {
                    email_ = stringAdapter.fromJson(reader)
                    if (email_ == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                3 -> {
                    leadType_ = stringAdapter.fromJson(reader)
                    if (leadType_ == null) {
                        throw Util.unexpectedNull("leadType", "leadType", reader)
                    }
                }
                4 -> {
                    galroNex_ = stringAdapter.fromJson(reader)
                    if (galroNex_ == null) {
                        throw Util.unexpectedNull("galroNex", "galroNex", reader)
                    }
                }
                5 -> {
                    phone_ = stringAdapter.fromJson(reader)
                    if (phone_ == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                }
                6 -> {
                    provider_ = stringAdapter.fromJson(reader)
                    if (provider_ == null) {
                        throw Util.unexpectedNull("provider", "provider", reader)
                    }
                }
                7 -> {
                    source_ = stringAdapter.fromJson(reader)
                    if (source_ == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                }
            }
        }
        // Every field is required: a name that never appeared leaves its local null and raises
        // missingProperty. The checks run in this fixed order, so the first absent field in the
        // list is the one reported; for example, {"channel":"x"} fails on customer.
        reader.endObject()
        if (channel_ == null) {
            throw Util.missingProperty("channel", "channel", reader)
        }
        if (customer_ == null) {
            throw Util.missingProperty("customer", "customer", reader)
        }
        if (email_ == null) {
            throw Util.missingProperty("email", "email", reader)
        }
        if (leadType_ == null) {
            throw Util.missingProperty("leadType", "leadType", reader)
        }
        if (galroNex_ == null) {
            throw Util.missingProperty("galroNex", "galroNex", reader)
        }
        if (phone_ == null) {
            throw Util.missingProperty("phone", "phone", reader)
        }
        if (provider_ == null) {
            throw Util.missingProperty("provider", "provider", reader)
        }
        if (source_ == null) {
            throw Util.missingProperty("source", "source", reader)
        }
        // Each local is smart-cast to non-null by the checks above, so the constructor receives
        // plain Strings in declaration order.
        return CreateTicketRaw.DuplicateTicket(channel_, customer_, email_, leadType_, galroNex_, phone_, provider_, source_)
    }

    /**
     * A null value is refused outright; callers that need null output must go through nullSafe().
     * Each property is written under the same key that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: CreateTicketRaw.DuplicateTicket?) {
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
        writer.endObject()
    }
}
