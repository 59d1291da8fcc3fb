package notifications

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

/**
 * The system's notification settings for this app: whether notifications are on, and the app's first channel.
 */
class SystemNotificationManager(context: Context) {

    private val notificationManager = NotificationManagerCompat.from(context)

    fun areNotificationsEnabled(): Boolean = notificationManager.areNotificationsEnabled()

    fun getNotificationChannel(): NotificationChannelCompat? = notificationManager.notificationChannelsCompat.firstOrNull()
}
