/*
 * A Moshi adapter that maps TriggerEvent to a JSON string and back. A JSON null maps to null. Any
 * other token is read as a string and passed to TriggerEvent.fromString.
 */
package ru.renlero.push.sdk.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import ru.renlero.push.sdk.pushstatus.data.network.PushStatusEvents.PushStatusEvent.TriggerEvent

internal class TriggerEventJsonAdapter : JsonAdapter<TriggerEvent>() {

    @FromJson
    override fun fromJson(reader: JsonReader): TriggerEvent? {
        return when (reader.peek()) {
            // nextNull consumes the null token; objects or arrays reach nextString, which throws.
            JsonReader.Token.NULL -> reader.nextNull()
            else -> TriggerEvent.fromString(reader.nextString())
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: TriggerEvent?) {
        // A null event writes JSON null.
        writer.value(value?.value)
    }
}
