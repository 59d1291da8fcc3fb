package ru.renlero.push.sdk

import ru.renlero.push.sdk.pushservice.RemoteMessage

/**
 * An app's handler of push messages. A processor that intercepts a message takes it over (it is
 * not shown by the SDK); the others are told of it as delivered or opened.
 */
interface PushProcessor {

    fun shouldInterceptMessage(message: RemoteMessage): Boolean

    /**
     * Returns true when the message was handled here.
     */
    fun interceptMessage(message: RemoteMessage): Boolean

    fun shouldProcessMessage(message: RemoteMessage, handled: Boolean): Boolean = false

    fun processMessage(message: RemoteMessage) = Unit

    fun processMessageOpened(message: RemoteMessage) = Unit
}
