/*
 * Contract for push-service callbacks: creating notification channels, handling new tokens and
 * handling incoming messages, each tagged with its token type.
 */
package ru.renlero.push.sdk.pushservice

import android.content.Context
import ru.renlero.push.sdk.PushTokenType

internal interface OzonPushServiceDelegate {

    fun createNotificationChannel(context: Context)

    fun onNewToken(token: String, pushTokenType: PushTokenType)

    fun onMessageReceived(message: RemoteMessage, pushTokenType: PushTokenType)
}
