/*
 * Moshi adapter that maps a PushStatusEvent to and from JSON whose keys differ from the Kotlin
 * names: messageID, event_ms_ts, send_ms_ts, sender_place, in_place and send_retry. Reading
 * matches each name to an index through a prebuilt options table and keeps each value in a
 * nullable local. The event is built only after the whole object has been read. Writing emits
 * every key in a fixed order. The per-type adapters come from the given Moshi instance, so how
 * status and trigger are encoded depends on what that instance provides for those types.
 */
package ru.renlero.push.sdk.pushstatus.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.renlero.push.sdk.pushstatus.data.network.PushStatusEvents.PushStatusEvent

/** Moshi's generated adapter of [PushStatusEvent], which PushStatusEventsJsonAdapter asks for by name. */
internal class PushStatusEvents_PushStatusEventJsonAdapter(moshi: Moshi) : JsonAdapter<PushStatusEvent>() {

    /**
     * The order of these names sets the indexes that selectName returns in fromJson. Reordering
     * one side without the other puts values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "messageID", "status", "event_ms_ts", "send_ms_ts", "sender_place", "in_place", "send_retry",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "messageId")

    private val statusAdapter: JsonAdapter<PushStatusEvent.Status> =
        moshi.adapter(PushStatusEvent.Status::class.java, emptySet(), "status")

    /**
     * Boxed Long and Int types let the receipt timestamp and the attempt number be read from, and
     * written as, JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "messageReceiptTimestamp")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "eventSendingTimestamp")

    private val triggerEventAdapter: JsonAdapter<PushStatusEvent.TriggerEvent> =
        moshi.adapter(PushStatusEvent.TriggerEvent::class.java, emptySet(), "triggerEvent")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "wasEventSentImmediately")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "sendingAttemptNumber")

    override fun toString(): String = "GeneratedJsonAdapter(PushStatusEvents.PushStatusEvent)"

    override fun fromJson(reader: JsonReader): PushStatusEvent {
        var messageId: String? = null
        var status: PushStatusEvent.Status? = null
        var messageReceiptTimestamp: Long? = null
        var eventSendingTimestamp: Long? = null
        var triggerEvent: PushStatusEvent.TriggerEvent? = null
        var wasEventSentImmediately: Boolean? = null
        var sendingAttemptNumber: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field present with a null value throws unexpectedNull at once. A
                // required key that never appears throws missingProperty once the object has been
                // read.
                0 -> messageId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("messageId", "messageID", reader)
                1 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)
                // The receipt timestamp and the attempt number at index 6 accept null, and they
                // stay null when their keys are absent.
                2 -> messageReceiptTimestamp = nullableLongAdapter.fromJson(reader)
                3 -> eventSendingTimestamp = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("eventSendingTimestamp", "send_ms_ts", reader)
                4 -> triggerEvent = triggerEventAdapter.fromJson(reader)
                    ?: throw unexpectedNull("triggerEvent", "sender_place", reader)
                5 -> wasEventSentImmediately = booleanAdapter.fromJson(reader)
                    ?: throw unexpectedNull("wasEventSentImmediately", "in_place", reader)
                6 -> sendingAttemptNumber = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Index -1 means the key is unknown. Its name and value are both skipped, so
                    // the reader stays aligned on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with messageID, status, sender_place and in_place but no send_ms_ts
        // gets through the loop and then fails here with missingProperty for
        // eventSendingTimestamp. An object missing only event_ms_ts or send_retry still builds,
        // with that field null.
        return PushStatusEvent(
            messageId = messageId ?: throw missingProperty("messageId", "messageID", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            messageReceiptTimestamp = messageReceiptTimestamp,
            eventSendingTimestamp = eventSendingTimestamp ?: throw missingProperty("eventSendingTimestamp", "send_ms_ts", reader),
            triggerEvent = triggerEvent ?: throw missingProperty("triggerEvent", "sender_place", reader),
            wasEventSentImmediately = wasEventSentImmediately
                ?: throw missingProperty("wasEventSentImmediately", "in_place", reader),
            sendingAttemptNumber = sendingAttemptNumber,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushStatusEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageID")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("event_ms_ts")
        // event_ms_ts carries messageReceiptTimestamp, while send_ms_ts carries
        // eventSendingTimestamp; swapping these keys changes what the receiver reads.
        nullableLongAdapter.toJson(writer, value_.messageReceiptTimestamp)
        writer.name("send_ms_ts")
        longAdapter.toJson(writer, value_.eventSendingTimestamp)
        writer.name("sender_place")
        triggerEventAdapter.toJson(writer, value_.triggerEvent)
        writer.name("in_place")
        booleanAdapter.toJson(writer, value_.wasEventSentImmediately)
        writer.name("send_retry")
        nullableIntAdapter.toJson(writer, value_.sendingAttemptNumber)
        writer.endObject()
    }
}
