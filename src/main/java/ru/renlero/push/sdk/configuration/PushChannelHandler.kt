package ru.renlero.push.sdk.configuration

import ru.renlero.push.sdk.pushservice.RemoteMessage

/**
 * Decides whether a message is shown in its channel.
 */
interface PushChannelHandler {
    fun canHandle(message: RemoteMessage): Boolean
}
