/*
 * Converts CreateTicketRaw.Utm to and from a JSON object of five strings, any of which may be
 * absent. fromJson records which keys appeared in a bit mask. When all five are present it calls
 * the normal constructor; otherwise it calls Kotlin's default-arguments constructor by reflection,
 * passing that mask so the class's defaults fill the missing fields. The reflected constructor is
 * cached in constructorRef after the first lookup, and toJson always writes all five keys.
 */
package ru.renlero.flex.selfreg.feature.start.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateTicketRaw_UtmJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateTicketRaw.Utm>() {
    /**
     * Index order here also fixes the bit positions in fromJson: campaign is bit 0 (0x1) through
     * term at bit 4 (0x10).
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("campaign", "content", "medium", "source", "term")

    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "campaign")

    @Volatile
    @JvmField
    var constructorRef: Constructor<CreateTicketRaw.Utm>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CreateTicketRaw.Utm)"

    override fun fromJson(reader: JsonReader): CreateTicketRaw.Utm {
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        var campaign_: String? = null
        var content_: String? = null
        var medium_: String? = null
        var source_: String? = null
        var term_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    campaign_ = stringAdapter.fromJson(reader)
                    // Present-but-null still fails, because the properties are non-null Strings;
                    // only an absent key falls back to a default.
                    if (campaign_ == null) {
                        throw Util.unexpectedNull("campaign", "campaign", reader)
                    }
                    // Clearing bit 0 tells the default constructor not to substitute a default for
                    // campaign.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    content_ = stringAdapter.fromJson(reader)
                    if (content_ == null) {
                        throw Util.unexpectedNull("content", "content", reader)
                    }
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    medium_ = stringAdapter.fromJson(reader)
                    if (medium_ == null) {
                        throw Util.unexpectedNull("medium", "medium", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    source_ = stringAdapter.fromJson(reader)
                    if (source_ == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    term_ = stringAdapter.fromJson(reader)
                    if (term_ == null) {
                        throw Util.unexpectedNull("term", "term", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with bits 0 to 4 cleared, which means all five keys were read. For
        // example, with only campaign and term present the mask is 0xFFFFFFEE, so bits 1 to 3 are
        // still set and content, medium and source take their defaults through the path below.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            return CreateTicketRaw.Utm(campaign_ as String, content_ as String, medium_ as String, source_ as String, term_ as String)
        }
        // Some properties are missing: use the synthetic constructor that applies the defaults
        val constructor = constructorRef ?: CreateTicketRaw.Utm::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the marker parameter that sets this constructor apart. Set bits
        // in mask0 choose which arguments are replaced by defaults, so the null locals in those
        // slots are ignored.
        return (constructor.newInstance(campaign_, content_, medium_, source_, term_, mask0, null)) as CreateTicketRaw.Utm
    }

    /**
     * Null values are rejected; wrap the adapter with nullSafe() to allow them.
     */
    override fun toJson(writer: JsonWriter, value_: CreateTicketRaw.Utm?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaign")
        stringAdapter.toJson(writer, value_.campaign)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("term")
        stringAdapter.toJson(writer, value_.term)
        writer.endObject()
    }
}
