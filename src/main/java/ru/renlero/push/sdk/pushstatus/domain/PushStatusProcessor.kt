/*
 * Turns a received or opened push message into a PushStatusData stamped with the current time, and
 * hands it to the send interactor with trigger OTHER and the flag set to true.
 */
package ru.renlero.push.sdk.pushstatus.domain

import com.squareup.moshi.Moshi
import ru.renlero.push.sdk.pushservice.RemoteMessage

/**
 * Records that a push was delivered or opened and has the status sent to the push backend.
 */
class PushStatusProcessor(
    private val sendPushStatusInteractor: SendPushStatusInteractor,
    private val savePushStatusInteractor: SavePushStatusInteractor,
    private val moshi: Moshi,
) {
    fun processMessageReceived(message: RemoteMessage) {
        statusOf(message, PushStatus.DELIVERY)?.let {
            sendPushStatusInteractor.execute(it, TriggerEvent.OTHER, true)
        }
    }

    fun processMessageOpened(message: RemoteMessage) {
        statusOf(message, PushStatus.OPEN)?.let {
            sendPushStatusInteractor.execute(it, TriggerEvent.OTHER, true)
        }
    }

    private fun statusOf(message: RemoteMessage, status: PushStatus): PushStatusData? {
        // The id comes from the data's message_id, else from the message's own id, and a message
        // with neither is ignored; an optional project entry becomes the metadata.
        val id = message.data["message_id"] ?: message.messageId ?: return null
        return PushStatusData(id, status, System.currentTimeMillis(), message.data["project"]?.let(PushStatusData::Metadata))
    }
}
