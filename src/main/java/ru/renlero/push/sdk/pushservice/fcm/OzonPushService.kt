/*
 * Receives Firebase Cloud Messaging callbacks and passes each one to the shared delegate from
 * OzonPush, tagged with PushTokenType.FCM. Firebase messages are turned into the SDK's own
 * RemoteMessage (message id plus data) before being passed on, and the notification channel is
 * created when the service starts.
 */
package ru.renlero.push.sdk.pushservice.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import ru.renlero.push.sdk.OzonPush
import ru.renlero.push.sdk.PushTokenType
import ru.renlero.push.sdk.pushservice.OzonPushServiceDelegate
import ru.renlero.push.sdk.pushservice.RemoteMessage

internal open class OzonPushService : FirebaseMessagingService() {

    /**
     * This is lazy, so OzonPush.getInstance() is first read on the first callback rather than when
     * the service object is built.
     */
    private val pushServiceDelegate: OzonPushServiceDelegate by lazy {
        OzonPush.getInstance().pushServiceDelegate
    }

    private fun com.google.firebase.messaging.RemoteMessage.toRemoteMessage(): RemoteMessage {
        val messageId = messageId
        val data = data
        return RemoteMessage(messageId, data)
    }

    override fun onCreate() {
        super.onCreate()
        pushServiceDelegate.createNotificationChannel(this)
    }

    override fun onMessageReceived(message: com.google.firebase.messaging.RemoteMessage) {
        pushServiceDelegate.onMessageReceived(message.toRemoteMessage(), PushTokenType.FCM)
    }

    override fun onNewToken(token: String) {
        pushServiceDelegate.onNewToken(token, PushTokenType.FCM)
    }
}
