/*
 * Reports whether the app can show notifications and whether they will make sound. On API 26 and
 * above, it combines the app-wide switch with the importance of each channel listed in the push
 * configuration.
 */
package ru.renlero.push.sdk.channel

import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager.IMPORTANCE_LOW
import android.app.NotificationManager.IMPORTANCE_NONE
import android.os.Build

import androidx.core.app.NotificationManagerCompat as SystemNotificationManager

import ru.renlero.push.sdk.configuration.PushConfiguration

internal class NotificationAvailabilityChecker(
    private val pushConfiguration: PushConfiguration,
    private val notificationManager: SystemNotificationManager,
) {

    /**
     * A channel counts as enabled unless the system returns it with importance NONE. An unknown
     * channel id gives null, and null differs from NONE, so missing channels pass; an empty
     * channel list gives true.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun areAllChannelsEnabled(): Boolean =
        pushConfiguration.notificationChannels.all {
            val channel: NotificationChannel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.getNotificationChannel(it.pushChannelId)
            } else {
                null
            }
            channel?.importance != IMPORTANCE_NONE
        }

    fun areNotificationsEnabled(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The `&&` short-circuits, so channels are only looked up when app-level notifications
            // are on.
            notificationManager.areNotificationsEnabled() && areAllChannelsEnabled()
        } else {
            notificationManager.areNotificationsEnabled()
        }

    fun isSoundEnabled(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // `mapNotNull` drops channels the system doesn't know, so if none exist yet the result
            // is true.
            pushConfiguration.notificationChannels.mapNotNull {
                val channel: NotificationChannel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationManager.getNotificationChannel(it.pushChannelId)
                } else {
                    null
                }
                channel?.importance
            }.all(::isSoundEnabled)
        } else {
            // Below API 26 the app-wide importance is used, and UNSPECIFIED is treated as sound
            // on.
            notificationManager.importance.let {
                it == SystemNotificationManager.IMPORTANCE_UNSPECIFIED || isSoundEnabled(it)
            }
        }

    /**
     * For example, DEFAULT or HIGH passes, while LOW and MIN fail.
     */
    private fun isSoundEnabled(importance: Int) = importance > IMPORTANCE_LOW
}
