/*
 * Flattens token update results into three parallel string arrays inside WorkManager Data and
 * rebuilds them by index. Success is encoded only as a non-empty token string.
 */
package ru.renlero.push.sdk.pushtokenupdater

import androidx.work.Data
import com.squareup.moshi.Moshi
import ru.renlero.push.sdk.PushToken
import ru.renlero.push.sdk.PushTokenType
import ru.renlero.push.sdk.UpdateTrigger
import ru.renlero.push.sdk.util.Result

/**
 * Puts token update results into a worker's input and reads them back; a failed update keeps no
 * token.
 */
class PushTokenUpdateResultsConverter(private val moshi: Moshi) {

    /**
     * A failed result is stored as an empty token string.
     */
    fun toData(results: List<PushTokenUpdateResult>): Data = Data.Builder()
        .putStringArray(KEY_TYPES, results.map { it.pushTokenType.name }.toTypedArray())
        .putStringArray(KEY_TRIGGERS, results.map { it.updateTrigger.name }.toTypedArray())
        .putStringArray(KEY_TOKENS, results.map { (it.result as? Result.Success)?.data?.token.orEmpty() }.toTypedArray())
        .build()

    fun getFromData(data: Data): List<PushTokenUpdateResult> {
        val types = data.getStringArray(KEY_TYPES).orEmpty()
        val triggers = data.getStringArray(KEY_TRIGGERS).orEmpty()
        val tokens = data.getStringArray(KEY_TOKENS).orEmpty()
        // Entry i of each array describes the same result, so all three arrays must have equal
        // length, as toData writes them. Example: FCM, APPLICATION_LAUNCH and token abc give
        // Success(PushToken(abc, FCM, APPLICATION_LAUNCH)), while an empty token gives
        // Failure(null).
        return types.indices.map { i ->
            val type = PushTokenType.valueOf(types[i])
            // valueOf throws on a name that the enum does not define.
            val trigger = UpdateTrigger.valueOf(triggers[i])
            val result = if (tokens[i].isEmpty()) Result.Failure(null) else Result.Success(PushToken(tokens[i], type, trigger))
            PushTokenUpdateResult(type, result, trigger)
        }
    }

    private companion object {
        const val KEY_TYPES = "push_token_types"
        const val KEY_TRIGGERS = "push_token_triggers"
        const val KEY_TOKENS = "push_tokens"
    }
}
