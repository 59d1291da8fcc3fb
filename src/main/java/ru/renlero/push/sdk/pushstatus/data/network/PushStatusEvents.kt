/*
 * Defines the JSON body for push status reports: a list of events, each mapping its Kotlin fields
 * to the wire names given by @Json. Two nested enums carry the delivery or open status and the
 * place that sent the event.
 */
package ru.renlero.push.sdk.pushstatus.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PushStatusEvents(val events: List<PushStatusEvent>) {

    @JsonClass(generateAdapter = true)
    internal data class PushStatusEvent(
        @Json(name = "messageID") val messageId: String,
        val status: Status,
        @Json(name = "event_ms_ts") val messageReceiptTimestamp: Long?,
        @Json(name = "send_ms_ts") val eventSendingTimestamp: Long,
        @Json(name = "sender_place") val triggerEvent: TriggerEvent,
        @Json(name = "in_place") val wasEventSentImmediately: Boolean,
        @Json(name = "send_retry") val sendingAttemptNumber: Int?
    ) {

        internal enum class Status { DELIVERY, OPEN }

        internal enum class TriggerEvent(val value: String) {

            APP_LAUNCH("APP_LAUNCH"), OTHER("TASK_MANAGER");

            companion object {
                private val values = TriggerEvent.values().associateBy { it.value }
                /**
                 * The lookup goes by value rather than constant name, so "TASK_MANAGER" gives
                 * OTHER, and any unknown string gives null.
                 */
                fun fromString(value: String) = values[value]
            }

        }

    }
}
