/*
 * Filters incoming push payloads before they reach the notifier. Nothing is shown while
 * notifications are disabled. A simple payload is shown only when its id differs from the one
 * received just before it, and when it is neither silent nor blank. The last id is mutable state
 * kept across calls.
 */
package ru.renlero.push.sdk.pushservice

import ru.renlero.push.sdk.Logger
import ru.renlero.push.sdk.PushNotifier
import ru.renlero.push.sdk.configuration.NotificationChannelModel

internal class CloudMessageManager(
    private val pushNotifier: PushNotifier
) {

    /**
     * Only the latest id is kept, so ids 5, 6, 5 all pass; it stays null until the first push.
     */
    private var lastPushNotificationId: Int? = null

    private fun showPush(payload: SimplePushPayload, channel: NotificationChannelModel) {
        val id = payload.notificationId
        // With no stored id the let yields null, and null != false, so the first push passes.
        // Otherwise the push passes only if the ids differ: stored 7 and incoming 7 give false and
        // reach the else branch.
        if(lastPushNotificationId?.let { it != id } != false) {
            // The id is recorded even if the push is then suppressed as silent or blank, so a
            // repeat of it is still dropped.
            lastPushNotificationId = payload.notificationId
            val isEmpty = payload.title.isBlank() && payload.message.isBlank()
            if (!payload.silent && !isEmpty) {
                pushNotifier.showNotificationBlocking(payload, channel)
            }
        } else {
            Logger.log("Ignoring push notification with id ${payload.notificationId} that was already received.")
        }
    }

    fun handleRemoteMessage(payload: PushPayload, channelModel: NotificationChannelModel) {
        Logger.log("Push message was handled " + payload.notificationId)
        if(pushNotifier.areNotificationsEnabled()) {
            // Only SimplePushPayload has a branch; other subclasses are accepted and do nothing.
            when (payload) {
                is SimplePushPayload -> showPush(payload, channelModel)
            }
        }
    }
}
