package ru.renlero.push.sdk.pushservice.rustore

import ru.renlero.push.sdk.OzonPush
import ru.renlero.push.sdk.PushTokenType
import ru.renlero.push.sdk.pushservice.OzonPushServiceDelegate
import ru.renlero.push.sdk.pushservice.RemoteMessage

internal class OzonRuStorePushService : d10.a_2() {

    /**
     * Unlike the FCM service, this is resolved when the service object is constructed, so
     * OzonPush.getInstance() must already succeed then.
     */
    private val pushServiceDelegate: OzonPushServiceDelegate = OzonPush.getInstance().pushServiceDelegate

    private fun c10.a_2.toRemoteMessage(): RemoteMessage {
        val messageId = a
        // toMutableMap() builds a new map, so the delegate never shares the message's own map.
        val data = b.toMutableMap()
        return RemoteMessage(messageId, data)
    }

    override fun onCreate() {
        super.onCreate()
        pushServiceDelegate.createNotificationChannel(this)
    }

    override fun onMessageReceived(message: c10.a_2) {
        pushServiceDelegate.onMessageReceived(message.toRemoteMessage(), PushTokenType.RUSTORE)
    }

    override fun onNewToken(token: String) {
        pushServiceDelegate.onNewToken(token, PushTokenType.RUSTORE)
    }
}
