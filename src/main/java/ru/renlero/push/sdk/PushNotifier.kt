/*
 * Builds and posts one notification per push. It tags the launch intent with the push extras,
 * wraps that intent in a PendingIntent keyed by the notification id, and posts under the same id
 * through NotificationManagerCompat. NotificationCompat takes only the channel's id, so the
 * channel must already exist.
 */
package ru.renlero.push.sdk

import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ru.renlero.push.sdk.channel.NotificationAvailabilityChecker
import ru.renlero.push.sdk.configuration.NotificationChannelModel
import ru.renlero.push.sdk.configuration.PushConfiguration
import ru.renlero.push.sdk.pushservice.OzonPushActionInfo
import ru.renlero.push.sdk.pushservice.SimplePushPayload

/**
 * Shows a push as a notification in its channel; a tap opens the app's launcher activity with the
 * message, which processPushOpened reads.
 */
internal class PushNotifier(
    private val context: Context,
    private val configuration: PushConfiguration,
    private val notificationManager: NotificationManagerCompat,
    private val notificationAvailabilityChecker: NotificationAvailabilityChecker,
) {
    fun areNotificationsEnabled(): Boolean = notificationAvailabilityChecker.areNotificationsEnabled()

    /**
     * The lint permission check is silenced here; this method does not check the notification
     * grant.
     */
    @Suppress("MissingPermission")
    fun showNotificationBlocking(payload: SimplePushPayload, channel: NotificationChannelModel) {
        // When the package has no launch intent, it falls back to an intent limited to this
        // package.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent().setPackage(context.packageName)
        intent.putExtra("ru.renlero.push.sdk.PUSH_CLICKED", true)
            .putExtra("ru.renlero.push.sdk.REMOTE_MESSAGE", payload.originalMessage)
            .putExtra("ru.renlero.push.sdk.ACTION_INFO", OzonPushActionInfo(payload.notificationId, payload.url))
        // Extras do not make intents differ, so notificationId as the requestCode gives each push
        // its own PendingIntent. Because of FLAG_UPDATE_CURRENT, a second push with the same id
        // overwrites the first one's extras.
        val contentIntent = PendingIntent.getActivity(
            context, payload.notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // An empty header becomes null so no blank title is set. BigTextStyle lets a long title
        // expand.
        val notification = NotificationCompat.Builder(context, channel.pushChannelId)
            .setSmallIcon(configuration.iconResId)
            .setContentTitle(payload.header.ifEmpty { null })
            .setContentText(payload.title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(payload.title))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        // The same id replaces a notification already shown with that id.
        notificationManager.notify(payload.notificationId, notification)
    }
}
