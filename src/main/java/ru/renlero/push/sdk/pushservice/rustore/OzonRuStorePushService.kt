/*
 * Receives RuStore push callbacks and passes them, tagged with PushTokenType.RUSTORE, to the
 * delegate obtained from OzonPush. RuStore messages are turned into the SDK's RemoteMessage first,
 * and the notification channel is created in onCreate.
 */
package ru.renlero.push.sdk.pushservice.rustore

import ru.renlero.push.sdk.OzonPush
import ru.renlero.push.sdk.PushTokenType
import ru.renlero.push.sdk.pushservice.OzonPushServiceDelegate
import ru.renlero.push.sdk.pushservice.RemoteMessage

internal class OzonRuStorePushService : ru.rustore.sdk.pushclient.messaging.service.RuStoreMessagingService() {

    /**
     * Unlike the Firebase service, this is read eagerly, so OzonPush.getInstance() runs when the
     * service object is constructed.
     */
    private val pushServiceDelegate: OzonPushServiceDelegate = OzonPush.getInstance().pushServiceDelegate

    private fun ru.rustore.sdk.pushclient.messaging.model.RemoteMessage.toRemoteMessage(): RemoteMessage {
        val messageId = this.messageId
        // The data map is copied into a mutable map before it is wrapped.
        val data = this.data.toMutableMap()
        return RemoteMessage(messageId, data)
    }

    override fun onCreate() {
        super.onCreate()
        pushServiceDelegate.createNotificationChannel(this)
    }

    override fun onMessageReceived(message: ru.rustore.sdk.pushclient.messaging.model.RemoteMessage) {
        pushServiceDelegate.onMessageReceived(message.toRemoteMessage(), PushTokenType.RUSTORE)
    }

    override fun onNewToken(token: String) {
        pushServiceDelegate.onNewToken(token, PushTokenType.RUSTORE)
    }
}
