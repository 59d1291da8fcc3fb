/*
 * Moshi adapter that converts CreateTicketRaw to and from a JSON object of seven optional keys.
 * fromJson reads each known key through a per-type adapter created once from Moshi and records in
 * a bitmask which keys appeared. It then calls the primary constructor, or, when some keys were
 * absent, a defaults constructor that it looks up reflectively and caches. toJson writes all seven
 * keys in table order.
 */
package ru.renlero.flex.selfreg.feature.start.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateTicketRawJsonAdapter (moshi: Moshi) :
    JsonAdapter<CreateTicketRaw>() {
    /**
     * The index of each name is both the when branch in fromJson and the bit position cleared in
     * the mask, so order matters in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("denialReason", "duplicateTicket",
        "utm", "vacancy", "id", "isNoLead", "status")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "denialReason")

    private val duplicateTicketAdapter: JsonAdapter<CreateTicketRaw.DuplicateTicket?> =
        moshi.adapter(CreateTicketRaw.DuplicateTicket::class.java, emptySet(), "duplicateTicket")

    private val utmAdapter: JsonAdapter<CreateTicketRaw.Utm?> = moshi.adapter(CreateTicketRaw.Utm::class.java, emptySet(), "utm")

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNoLead")

    private val statusAdapter: JsonAdapter<CreateTicketRaw.Status?> =
        moshi.adapter(CreateTicketRaw.Status::class.java, emptySet(), "status")

    /**
     * Holds the defaults constructor once found; the field is volatile so a value written by one
     * thread is seen by others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateTicketRaw>? = null

    /**
     * Capacity 37 equals 21 prefix characters, 15 for the class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CreateTicketRaw").append(')') }

    override fun fromJson(reader: JsonReader): CreateTicketRaw {
        var denialReason: String? = null
        var duplicateTicket: CreateTicketRaw.DuplicateTicket? = null
        var utm: CreateTicketRaw.Utm? = null
        var vacancy: String? = null
        var id: Long? = null
        var isNoLead: Boolean? = null
        var status: CreateTicketRaw.Status? = null
        // Each bit cleared marks a field that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    denialReason = this.stringAdapter.fromJson(reader)
                    // Index 0 clears mask bit 1, index 1 bit 2, index 2 bit 4, up to index 6
                    // clearing 0x40; a key seen twice clears the same bit again and keeps the last
                    // value.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    duplicateTicket = this.duplicateTicketAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    utm = this.utmAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    vacancy = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    id = this.longAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    isNoLead = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    status = this.statusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven fields present: the primary constructor is used directly
        if (mask0 == -128) {
            return CreateTicketRaw(
                denialReason = denialReason,
                duplicateTicket = duplicateTicket,
                utm = utm,
                vacancy = vacancy,
                id = id,
                isNoLead = isNoLead,
                status = status
            )
        } else {
            // Missing fields get their defaults through the synthetic defaults constructor
            val localConstructor: Constructor<CreateTicketRaw> = this.constructorRef
                ?: CreateTicketRaw::class.java.getDeclaredConstructor(String::class.java,
                    CreateTicketRaw.DuplicateTicket::class.java, CreateTicketRaw.Utm::class.java, String::class.java,
                    Long::class.javaObjectType, Boolean::class.javaObjectType, CreateTicketRaw.Status::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with declared
            // defaults, and the trailing null fills the marker parameter; since every default here
            // is null, passing the parsed nulls gives the same values.
            return localConstructor.newInstance(
                denialReason,
                duplicateTicket,
                utm,
                vacancy,
                id,
                isNoLead,
                status,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CreateTicketRaw?) {
        if (value == null) {
            // Null input is refused; wrap the adapter with nullSafe to write nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table.
        writer.beginObject()
        writer.name("denialReason")
        stringAdapter.toJson(writer, value.denialReason)
        writer.name("duplicateTicket")
        duplicateTicketAdapter.toJson(writer, value.duplicateTicket)
        writer.name("utm")
        utmAdapter.toJson(writer, value.utm)
        writer.name("vacancy")
        stringAdapter.toJson(writer, value.vacancy)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("isNoLead")
        booleanAdapter.toJson(writer, value.isNoLead)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
