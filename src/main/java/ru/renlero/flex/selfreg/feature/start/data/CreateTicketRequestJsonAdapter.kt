/*
 * Reads and writes CreateTicketRequest JSON objects through Moshi. fromJson matches each key
 * against options and decodes its value with the shared String or Utm adapter. It records in mask0
 * which defaulted properties appeared. It then builds the object with the primary constructor when
 * all of them appeared, or otherwise with a synthetic constructor that is looked up once by
 * reflection and cached in constructorRef. toJson writes the ten properties back in a fixed order.
 * A required value that is absent or null makes the Util helpers raise Moshi's JsonDataException.
 */
package ru.renlero.flex.selfreg.feature.start.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Adapter for CreateTicketRequest. channel, customer, source and vacancy are required and may not
 * be null. email, leadType, galroNex, phone, provider and utm have constructor defaults and are
 * tracked in a bitmask.
 */
class CreateTicketRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateTicketRequest>() {

    /**
     * The position of each name here is the index that selectName returns, so this list and the
     * when branches in fromJson must stay in the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "channel",
            "customer",
            "email",
            "leadType",
            "galroNex",
            "phone",
            "provider",
            "source",
            "utm",
            "vacancy"
        )

    /**
     * One String adapter is shared by all nine string properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "channel"
        )

    private val utmAdapter: JsonAdapter<CreateTicketRaw.Utm> =
        moshi.adapter(
            CreateTicketRaw.Utm::class.java, emptySet(), "utm"
        )

    /**
     * Holds the synthetic constructor, found on the first read that needs defaults. Volatile makes
     * the stored reference visible to other threads, and two threads that race simply both look up
     * the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CreateTicketRequest>? = null
    override fun fromJson(reader: JsonReader): CreateTicketRequest {
        var channel: String? = null
        var customer: String? = null
        var email: String? = null
        var leadType: String? = null
        var galroNex: String? = null
        var phone: String? = null
        var provider: String? = null
        var source: String? = null
        var utm: CreateTicketRaw.Utm? = null
        var vacancy: String? = null
        // Each cleared bit marks a property with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for an unknown key; that
            // key's name and value are skipped, so extra fields are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A required property is only null-checked here. A key that never appears is
                // caught later by missingProperty, so an explicit null and a missing key produce
                // different errors. If a key repeats, its last value wins.
                0 -> {
                    channel = stringAdapter.fromJson(reader)
                    if (channel == null) {
                        throw Util.unexpectedNull("channel", "channel", reader)
                    }
                }
                1 -> {
                    customer = stringAdapter.fromJson(reader)
                    if (customer == null) {
                        throw Util.unexpectedNull("customer", "customer", reader)
                    }
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                    // Each bit value matches the property's constructor position. email is
                    // parameter 2 and clears 4 (1 shl 2), leadType is 3 and clears 8, and so on up
                    // to utm at 8, which clears 256.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    leadType = stringAdapter.fromJson(reader)
                    if (leadType == null) {
                        throw Util.unexpectedNull("leadType", "leadType", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    galroNex = stringAdapter.fromJson(reader)
                    if (galroNex == null) {
                        throw Util.unexpectedNull("galroNex", "galroNex", reader)
                    }
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    phone = stringAdapter.fromJson(reader)
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    provider = stringAdapter.fromJson(reader)
                    if (provider == null) {
                        throw Util.unexpectedNull("provider", "provider", reader)
                    }
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                }
                8 -> {
                    // utm is nullable, so a JSON null is accepted and still clears its bit, which
                    // means an explicit null replaces the default.
                    utm = utmAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    vacancy = stringAdapter.fromJson(reader)
                    if (vacancy == null) {
                        throw Util.unexpectedNull("vacancy", "vacancy", reader)
                    }
                }
                else -> {}
            }
        }
        reader.endObject()
        // All defaulted properties were read: call the primary constructor directly
        return if (mask0 == -381) {
            @Suppress("UNCHECKED_CAST")
            CreateTicketRequest(
                channel = channel ?: throw Util.missingProperty("channel", "channel", reader),
                customer = customer ?: throw Util.missingProperty("customer", "customer", reader),
                email = email as String,
                leadType = leadType as String,
                galroNex = galroNex as String,
                phone = phone as String,
                provider = provider as String,
                source = source ?: throw Util.missingProperty("source", "source", reader),
                utm = utm,
                vacancy = vacancy ?: throw Util.missingProperty("vacancy", "vacancy", reader)
            )
        } else {
            // Otherwise use the synthetic constructor that fills in the missing defaults
            @Suppress("USELESS_CAST")
            val localConstructor = this.constructorRef
                ?: CreateTicketRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    CreateTicketRaw.Utm::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Each set bit in mask0 tells this constructor to use the default for that parameter,
            // so the null passed for an absent defaulted property is not used. The final null
            // fills the marker slot.
            localConstructor.newInstance(
                channel ?: throw Util.missingProperty("channel", "channel", reader),
                customer ?: throw Util.missingProperty("customer", "customer", reader),
                email,
                leadType,
                galroNex,
                phone,
                provider,
                source ?: throw Util.missingProperty("source", "source", reader),
                utm,
                vacancy ?: throw Util.missingProperty("vacancy", "vacancy", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CreateTicketRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written whether or not a value equals its default, so the output always
        // names every property.
        writer.beginObject()
        writer.name("channel")
        stringAdapter.toJson(writer, value.channel)
        writer.name("customer")
        stringAdapter.toJson(writer, value.customer)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("leadType")
        stringAdapter.toJson(writer, value.leadType)
        writer.name("galroNex")
        stringAdapter.toJson(writer, value.galroNex)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("provider")
        stringAdapter.toJson(writer, value.provider)
        writer.name("source")
        stringAdapter.toJson(writer, value.source)
        writer.name("utm")
        utmAdapter.toJson(writer, value.utm)
        writer.name("vacancy")
        stringAdapter.toJson(writer, value.vacancy)
        writer.endObject()
    }

    /**
     * The capacity of 41 is the exact length of "GeneratedJsonAdapter(CreateTicketRequest)": 21 +
     * 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CreateTicketRequest").append(')')
    }
}
