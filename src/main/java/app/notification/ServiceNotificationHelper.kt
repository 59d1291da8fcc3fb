/*
 * Supplies the silent, ongoing notification that a foreground service shows, and can clear this
 * app's notifications. The constructor registers the notification channel on API 26 and later, and
 * the channel is created only if it does not already exist. Tapping the notification opens the
 * default deep link from the user config.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.app.NotificationCompat
import ru.renlero.flex.R
import ru.renlero.flex.base.data.config.UserConfigManager

/**
 * Хелпер для показа уведомлений
 */
class ServiceNotificationHelper(
    private val notificationManager: NotificationManager,
    private val context: Context,
    private val userConfigManager: UserConfigManager
) : ForegroundNotificationManager {

    init {
        // Создаем NotificationChannel для 0reo+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel id must match the one given to NotificationCompat.Builder in
            // buildServiceNotification.
            val notificationChannel = NotificationChannel(
                "ozon.service.channel",
                context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )

            // Создание канала, если ещё не существует
            if (notificationManager.getNotificationChannel(notificationChannel.id) == null) {
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    override fun buildServiceNotification(): Notification {
        val title = context.getString(R.string.app_name)

        val notificationIntent = Intent().apply {
            action = Intent.ACTION_VIEW
            // The deep link is read from the config each time a notification is built, so it
            // follows the current config.
            data = Uri.parse(userConfigManager.getUserConfig().defaultDeepLink)
            // Setting flags to 0 clears any flags already on the intent.
            flags = 0
        }
        // Because the request code is always 0 and FLAG_UPDATE_CURRENT is set, every build reuses
        // the same PendingIntent and replaces its intent. FLAG_IMMUTABLE is required on Android 12
        // and later.
        val pendingIntent = PendingIntent.getActivity(
            context, 0, notificationIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Builder fields are set directly on the service channel builder
        val notification = NotificationCompat.Builder(context, "ozon.service.channel").apply {
            setSilent(true)
            setContentTitle(title)
            // A single zero-length step in the vibration pattern.
            setVibrate(longArrayOf(0L))
            setOngoing(true)
            setContentIntent(pendingIntent)
            setSmallIcon(R.drawable.ic_notification)
            color = ContextCompat.getColor(context, R.color.colorPrimary)
            setShowWhen(false)
            setGroup("ozon.service")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                priority = NotificationCompat.PRIORITY_HIGH
            }
        }.build()
        return notification
    }

    /**
     * cancelAll removes every notification this app has posted, not only the service one.
     */
    override fun cancelNotifications() = notificationManager.cancelAll()
}
