/*
 * Callback for implementers that receive a new PushToken through onNewToken.
 */
package ru.renlero.push.sdk

interface OzonNewPushTokenCallback {
    fun onNewToken(token: PushToken)
}
