/*
 * Reads and writes PushStatusEvents for Moshi. The events list itself is handled by a Moshi
 * adapter for PushStatusEvent. Reading accepts one object, keeps only the events key and skips
 * every other key. It fails if events is null or absent. Writing emits an object with the single
 * events key.
 */
package ru.renlero.push.sdk.pushstatus.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PushStatusEventsJsonAdapter(moshi: Moshi) : JsonAdapter<PushStatusEvents>() {

    private val options: JsonReader.Options = JsonReader.Options.of("events")

    private val listOfPushStatusEventAdapter = moshi.adapter<List<PushStatusEvents.PushStatusEvent>>(
        Types.newParameterizedType(List::class.java, PushStatusEvents.PushStatusEvent::class.java), emptySet(), "events"
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PushStatusEvents").append(')')
    }

    override fun fromJson(reader: JsonReader): PushStatusEvents {
        var events: List<PushStatusEvents.PushStatusEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "events" and -1 for any other key. Both the name and the
            // value must be skipped on -1 to keep the reader aligned.
            when (reader.selectName(options)) {
                0 -> {
                    // If events appears twice, the later list replaces the earlier one.
                    events = listOfPushStatusEventAdapter.fromJson(reader)
                    if (events == null) {
                        throw Util.unexpectedNull("events", "events", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input such as {} or {"x":1} reaches here with events still null.
        if (events == null) {
            throw Util.missingProperty("events", "events", reader)
        }
        return PushStatusEvents(
            events
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushStatusEvents?) {
        // Wrapping the adapter in nullSafe() writes JSON null instead of reaching this throw.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfPushStatusEventAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
