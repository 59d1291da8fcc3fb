/*
 * Maps a remote message's data map into a SimplePushPayload that keeps the original message.
 */
package ru.renlero.push.sdk.util

import ru.renlero.push.sdk.pushservice.PushPayload
import ru.renlero.push.sdk.pushservice.RemoteMessage
import ru.renlero.push.sdk.pushservice.SimplePushPayload

internal object RemoteMessageMapper {

    fun mapToPayload(remoteMessage: RemoteMessage): PushPayload = simplePushPayload(remoteMessage)

    private fun simplePushPayload(remoteMessage: RemoteMessage): SimplePushPayload = remoteMessage.run {
        // Absent or unparsable fields take defaults: message_id becomes its string hash or 0,
        // badge its Int value or 0, header and title empty, and silent is set only for exactly
        // "true".
        SimplePushPayload(
            messageId = data["message_id"]
                ?.hashCode() ?: 0,
            silent = data["silent"] == "true",
            header = data["header"].orEmpty(),
            title = data["title"].orEmpty(),
            notificationImageUrlString = data["b"],
            loginsString = data["l"],
            badge = data["badge"]?.toIntOrNull() ?: 0,
            threadId = data["thread-id"],
            originalRemoteMessage = this
        )
    }

}
