package com.vk.push.common.messaging

/**
 * Stand-in for the VK push client's common library (not served here): the visible part of a push
 * message, as the client's notification shows it.
 */
data class NotificationPayload(
    val title: String? = null,
    val body: String? = null,
    val image: String? = null,
    val clickAction: String? = null,
)

/** Where a notification's icon, colour or channel came from: the message, the app's settings or the client's default. */
enum class NotificationResourceType { FROM_PAYLOAD, FROM_METADATA, DEFAULT }
