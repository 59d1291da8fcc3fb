package ru.renlero.push.sdk.pushtoken.updater

import android.content.Context
import ru.renlero.push.sdk.configuration.PushConfiguration
import ru.renlero.push.sdk.pushtokenupdater.FirebasePushTokenUpdater
import ru.renlero.push.sdk.pushtokenupdater.PushTokenUpdatersStorage
import ru.renlero.push.sdk.pushtokenupdater.RuStorePushTokenUpdater
import ru.renlero.push.sdk.util.areRuStorePushNotificationsAvailable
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
            addUpdater(FirebasePushTokenUpdater())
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
