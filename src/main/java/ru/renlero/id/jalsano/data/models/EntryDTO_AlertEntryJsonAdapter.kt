/*
 * Converts an AlertEntry to and from a JSON object whose only recognized key is "biometry". The
 * nested value goes to a Biometry adapter that the Moshi instance supplies at construction.
 * Reading skips unknown keys and accepts a missing or null biometry, while writing names the key
 * every time.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class EntryDTO_AlertEntryJsonAdapter(moshi: Moshi) : JsonAdapter<EntryDTO.AlertEntry>() {
    private val options: JsonReader.Options = JsonReader.Options.of("biometry")

    private val biometryAdapter: JsonAdapter<EntryDTO.Biometry> =
            moshi.adapter(EntryDTO.Biometry::class.java, emptySet(), "biometry")

    override fun fromJson(reader: JsonReader): EntryDTO.AlertEntry {
        var biometry: EntryDTO.Biometry? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming an
            // unrecognized name. A repeated biometry key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> biometry = biometryAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EntryDTO.AlertEntry(
                biometry = biometry
        )
    }

    override fun toJson(writer: JsonWriter, value_: EntryDTO.AlertEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("biometry")
        biometryAdapter.toJson(writer, value_.biometry)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact final length: 21 for the prefix, 19 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EntryDTO.AlertEntry").append(')')
    }
}
