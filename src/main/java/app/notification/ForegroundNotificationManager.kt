package app.notification

import android.app.Notification

/**
 * Builds the ongoing notification of the foreground services and workers, and removes it.
 */
interface ForegroundNotificationManager {
    fun buildServiceNotification(): Notification

    fun cancelNotifications()

    fun createNotification(): Notification = buildServiceNotification()

    fun buildNotification(): Notification = buildServiceNotification()

    fun pause() = cancelNotifications()
}
