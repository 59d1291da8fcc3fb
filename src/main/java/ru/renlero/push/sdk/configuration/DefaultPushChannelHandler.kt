/*
 * Claims only messages whose data has "service" equal to "ozs"; a missing key never matches.
 */
package ru.renlero.push.sdk.configuration

import ru.renlero.push.sdk.pushservice.RemoteMessage

class DefaultPushChannelHandler : PushChannelHandler {
    override fun canHandle(message: RemoteMessage): Boolean {
        return message.data["service"] == "ozs"
    }
}
