package ru.rustore.sdk.pushclient.messaging.model

/**
 * Stand-in for the RuStore push client's message (not served here): its id and data.
 */
class RemoteMessage(
    val messageId: String?,
    val data: Map<String, String>,
)
