package ru.renlero.push.sdk.configuration

/**
 * A notification channel the SDK creates and shows the messages that its handler takes in.
 */
class NotificationChannelModel(
    id: String,
    name: String,
    importance: NotificationImportance,
    description: String? = null,
) {
    val pushChannelId: String = id
    val pushChannelName: String = name
    val pushNotificationImportance: NotificationImportance = importance
    val pushChannelDescription: String? = description
    val pushChannelHandler: PushChannelHandler = DefaultPushChannelHandler()
}
