/*
 * Declares a contract for reading cached push tokens, caching update results and sending token
 * updates, either as a batch with its trigger or as one new token.
 */
package ru.renlero.push.sdk.data

import ru.renlero.push.sdk.PushToken
import ru.renlero.push.sdk.UpdateTrigger
import ru.renlero.push.sdk.pushtokenupdater.PushTokenUpdateResult
import java.io.IOException
import retrofit2.Response

interface PushTokensRepository {

    val cachedTokens: List<PushToken>

    fun sendUpdatedTokens(
        pushTokensUpdatesResults: List<PushTokenUpdateResult>,
        updateTrigger: UpdateTrigger
    )

    fun sendUpdatedTokens(updatedPushToken: PushToken)

    fun updateCachedTokens(pushTokensUpdatesResults: List<PushTokenUpdateResult>)

    /**
     * Callers must check the returned Retrofit response status themselves and handle the declared
     * IOException.
     */
    @Throws(IOException::class)
    fun executeUpdateTokensRequest(pushTokensUpdatesResults: List<PushTokenUpdateResult>): Response<Unit>
}
