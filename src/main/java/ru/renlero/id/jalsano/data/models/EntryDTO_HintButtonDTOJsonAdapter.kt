/*
 * Maps a HintButtonDTO to and from a JSON object with six keys. fromJson scans keys in any order
 * and collects each field into a nullable local. It builds the DTO only after the object is
 * closed, so a missing title or type is detected only after all keys are read. One String adapter
 * serves deeplink, action and trackClick, and a generic map adapter handles the data payload.
 * toJson writes all six keys in a fixed order.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class EntryDTO_HintButtonDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EntryDTO.HintButtonDTO>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below must follow this order. Reordering one without the other assigns values to the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deeplink",
            "title", "type", "action", "trackClick", "data")

    private val deeplinkAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "deeplink")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val typeAdapter: JsonAdapter<EntryDTO.HintButtonDTO.Type> =
            moshi.adapter(EntryDTO.HintButtonDTO.Type::class.java, emptySet(), "type")

    /**
     * Built from a parameterized MutableMap<String, Any> type, so the data object is read as a
     * generic map of nested JSON values rather than as a fixed class.
     */
    private val dataAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(
            MutableMap::class.java, String::class.java, Any::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): EntryDTO.HintButtonDTO {
        var deeplink: String? = null
        var title: String? = null
        var type: EntryDTO.HintButtonDTO.Type? = null
        var action: String? = null
        var trackClick: String? = null
        var data: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deeplink = deeplinkAdapter.fromJson(reader)
                // A JSON null for title or type fails at once with unexpectedNull, whereas an
                // absent key is caught later by missingProperty. For example, {"title":null}
                // throws here, while an object that lacks title throws when the DTO is built.
                1 -> title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> type = typeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> action = deeplinkAdapter.fromJson(reader)
                4 -> trackClick = deeplinkAdapter.fromJson(reader)
                5 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntryDTO.HintButtonDTO(
                deeplink = deeplink,
                title = title ?: throw Util.missingProperty("title", "title",
                        reader),
                type = type ?: throw Util.missingProperty("type", "type",
                        reader),
                action = action,
                trackClick = trackClick,
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: EntryDTO.HintButtonDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deeplink")
        deeplinkAdapter.toJson(writer, value_.deeplink)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("action")
        deeplinkAdapter.toJson(writer, value_.action)
        writer.name("trackClick")
        deeplinkAdapter.toJson(writer, value_.trackClick)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("EntryDTO.HintButtonDTO").append(')')
    }
}
