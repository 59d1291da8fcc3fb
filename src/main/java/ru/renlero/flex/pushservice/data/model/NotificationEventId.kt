/*
 * Gson model that maps the JSON event_id field to a nullable notificationId.
 */
package ru.renlero.flex.pushservice.data.model

import com.google.gson.annotations.SerializedName

data class NotificationEventId(
    @SerializedName("event_id") val notificationId: String? = null
)
