package ru.renlero.flex.pushservice.data.model

import oa.b_2

/**
 * notificationId defaults to null, so the class can be built with no arguments.
 */
data class NotificationEventId(
    @b_2("event_id") val notificationId: String? = null
)
