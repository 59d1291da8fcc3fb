package ru.renlero.push.sdk.configuration

import androidx.annotation.DrawableRes

/**
 * What the app gives the push SDK at init: its codes, the notification icon and channels, the
 * backend to register tokens with and whether the RuStore push client is used.
 */
class PushConfiguration(
    val appCode: String,
    val appName: String,
    @DrawableRes val iconResId: Int,
    val deviceId: String,
    val notificationChannels: List<NotificationChannelModel>,
    val environmentType: EnvironmentType,
    val ruStorePushConfiguration: RuStorePushConfiguration,
    val debuggable: Boolean,
    val networkClientConfiguration: NetworkClientConfiguration,
    val autoTrackChannelStatus: Boolean = true,
) {
    sealed class RuStorePushConfiguration {
        object Disabled : RuStorePushConfiguration()

        class Enabled(val projectId: String) : RuStorePushConfiguration()
    }
}
