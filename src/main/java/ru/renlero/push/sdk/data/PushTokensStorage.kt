/*
 * Declares storage for push tokens, with calls to save update results and read stored tokens, and
 * flags for the first launch and the first new-token call.
 */
package ru.renlero.push.sdk.data

import ru.renlero.push.sdk.PushToken
import ru.renlero.push.sdk.pushtokenupdater.PushTokenUpdateResult

interface PushTokensStorage {
    val isFirstApplicationLaunch: Boolean
    fun savePushTokens(pushTokensUpdatesResults: List<PushTokenUpdateResult>)
    fun isFirstOnNewTokenCall(updatedPushToken: PushToken): Boolean
    fun getPushTokens(): List<PushToken>
}
