package ru.rustore.sdk.pushclient.messaging.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import ru.rustore.sdk.pushclient.messaging.model.RemoteMessage

/**
 * Stand-in for the RuStore push client's messaging service (not served here): the base of the
 * app's service that receives pushes and new tokens. Nothing delivers to it but a run that calls
 * these members on the service.
 */
abstract class RuStoreMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) = Unit

    open fun onNewToken(token: String) = Unit

    override fun onBind(intent: Intent?): IBinder? = null
}
