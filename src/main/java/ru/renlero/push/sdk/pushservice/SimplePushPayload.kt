/*
 * Parcelable notification payload that maps its own fields onto PushPayload's shared properties:
 * the notification id comes from messageId, the message from header and the image from the image
 * URL string.
 */
package ru.renlero.push.sdk.pushservice

import kotlinx.parcelize.Parcelize

/**
 * A push shown as a plain notification: header is its title line, title its text.
 */
@Parcelize
internal data class SimplePushPayload(
    val messageId: Int,
    val silent: Boolean,
    val header: String,
    override val title: String,
    val notificationImageUrlString: String?,
    val loginsString: String?,
    val badge: Int,
    override val threadId: String?,
    val originalRemoteMessage: RemoteMessage,
) : PushPayload() {
    override val notificationId: Int get() = messageId
    override val message: String get() = header
    override val image: String? get() = notificationImageUrlString
    /**
     * The tap target is the original message's "link" data entry, or null when that entry is
     * absent.
     */
    override val url: String? get() = originalRemoteMessage.data["link"]
    override val originalMessage: RemoteMessage get() = originalRemoteMessage
}
