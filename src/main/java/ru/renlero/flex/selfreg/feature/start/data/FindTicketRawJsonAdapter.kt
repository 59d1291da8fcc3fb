/*
 * Converts FindTicketRaw to and from JSON with Moshi. fromJson collects each recognised key into a
 * local nullable variable using the shared String, Boolean and Long adapters, skips unknown keys,
 * and passes all eight values to the constructor. toJson writes the same eight keys back in the
 * same order. Every property is nullable and has no default, so no null checks, bitmask or
 * reflective constructor are needed.
 */
package ru.renlero.flex.selfreg.feature.start.data

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class FindTicketRawJsonAdapter(moshi: Moshi) : JsonAdapter<FindTicketRaw>() {

    /**
     * The index of each name here equals its branch number in fromJson, so the two orders must
     * match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "customer",
            "isLead",
            "isMain",
            "status",
            "subStatus",
            "ticketId",
            "vacancy",
            "denialReason"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "customer"
        )

    /**
     * javaObjectType requests the boxed Boolean adapter, which fits the nullable Boolean?
     * properties; the Long adapter below does the same for ticketId.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "isLead"
        )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaObjectType, emptySet(), "ticketId"
        )

    override fun fromJson(reader: JsonReader): FindTicketRaw {
        var customer: String? = null
        var isLead: Boolean? = null
        var isMain: Boolean? = null
        var status: String? = null
        var subStatus: String? = null
        var ticketId: Long? = null
        var vacancy: String? = null
        var denialReason: String? = null
        // A key that is missing leaves its variable null, and a key that repeats keeps its last
        // value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> customer = stringAdapter.fromJson(reader)
                1 -> isLead = booleanAdapter.fromJson(reader)
                2 -> isMain = booleanAdapter.fromJson(reader)
                3 -> status = stringAdapter.fromJson(reader)
                4 -> subStatus = stringAdapter.fromJson(reader)
                5 -> ticketId = longAdapter.fromJson(reader)
                6 -> vacancy = stringAdapter.fromJson(reader)
                7 -> denialReason = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FindTicketRaw(
            customer = customer,
            isLead = isLead,
            isMain = isMain,
            status = status,
            subStatus = subStatus,
            ticketId = ticketId,
            vacancy = vacancy,
            denialReason = denialReason
        )
    }

    /**
     * Every key is written, including those whose value is null.
     */
    override fun toJson(writer: JsonWriter, value: FindTicketRaw?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        stringAdapter.toJson(writer, value.customer)
        writer.name("isLead")
        booleanAdapter.toJson(writer, value.isLead)
        writer.name("isMain")
        booleanAdapter.toJson(writer, value.isMain)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("subStatus")
        stringAdapter.toJson(writer, value.subStatus)
        writer.name("ticketId")
        longAdapter.toJson(writer, value.ticketId)
        writer.name("vacancy")
        stringAdapter.toJson(writer, value.vacancy)
        writer.name("denialReason")
        stringAdapter.toJson(writer, value.denialReason)
        writer.endObject()
    }

    /**
     * The capacity of 35 is the exact length of "GeneratedJsonAdapter(FindTicketRaw)": 21 + 13 +
     * 1.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("FindTicketRaw").append(')')
    }
}
