/*
 * Holds constant integer IDs that identify the kinds of notifications.
 */
package ru.renlero.flex.pushservice.data.model

object NotificationIds {
    const val ID_NOTIFICATION_DEFAULT = 0
    const val ID_NOTIFICATION_FLEX_CALENDAR = 111
    const val ID_NOTIFICATION_NEW_VERSION = 12312312

}
