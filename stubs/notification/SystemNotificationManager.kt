package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Stand-in for a piece of the VK push client's core (not served here): whether the system lets
 * the app show notifications.
 */
class SystemNotificationManager(private val context: Context) {
    fun areNotificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
