package ru.renlero.push.sdk.pushtoken.updater

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CompletableFuture
import ru.renlero.push.sdk.PushToken
import ru.renlero.push.sdk.PushTokenType
import ru.renlero.push.sdk.configuration.PushConfiguration
import ru.renlero.push.sdk.pushtokenupdater.PushTokenUpdateResult
import ru.renlero.push.sdk.pushtokenupdater.PushTokenUpdater
import ru.renlero.push.sdk.pushtokenupdater.PushTokenUpdatersStorage
import ru.renlero.push.sdk.pushtokenupdater.RuStorePushTokenUpdater
import ru.renlero.push.sdk.util.areRuStorePushNotificationsAvailable
import ru.renlero.push.sdk.util.Result
import ru.renlero.push.sdk.util.isGooglePlayServicesAvailable

/**
 * The token sources this device has: FCM where Play services are present, RuStore where the app enables it.
 */
internal class PushTokenUpdatersStorageImpl(
    private val context: Context,
    private val pushConfiguration: PushConfiguration,
) : PushTokenUpdatersStorage() {

    override fun init(initializeCallback: InitializeCallback) {
        if (isGooglePlayServicesAvailable(context)) {
            addUpdater(PushTokenUpdater { trigger ->
                val future = CompletableFuture<PushTokenUpdateResult>()
                try {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        val result = if (task.isSuccessful) Result.Success(PushToken(task.result, PushTokenType.FCM, trigger))
                        else Result.Failure(task.exception)
                        future.complete(PushTokenUpdateResult.fcm(result, trigger))
                    }
                } catch (e: IllegalStateException) {
                    future.complete(PushTokenUpdateResult.fcm(Result.Failure(e), trigger))
                }
                future
            })
        }
        // RuStore's token joins when the app enables the client and push is available on the device.
        if (pushConfiguration.ruStorePushConfiguration is PushConfiguration.RuStorePushConfiguration.Enabled) {
            areRuStorePushNotificationsAvailable { available ->
                if (available) addUpdater(RuStorePushTokenUpdater())
                initializeCallback.onInitialized()
            }
        } else {
            initializeCallback.onInitialized()
        }
    }
}
