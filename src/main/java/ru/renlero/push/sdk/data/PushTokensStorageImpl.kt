/*
 * Keeps, in SharedPreferences, the last successfully sent token and its update trigger for each
 * push service, under keys built from the service enum's name. Saving writes only successful
 * results, and reading rebuilds a PushToken for every service that has a stored token. The
 * first-launch and new-token checks use those same token keys.
 */
package ru.renlero.push.sdk.data

import android.content.SharedPreferences
import ru.renlero.push.sdk.PushToken
import ru.renlero.push.sdk.PushTokenType
import ru.renlero.push.sdk.UpdateTrigger
import ru.renlero.push.sdk.pushtokenupdater.PushTokenUpdateResult
import ru.renlero.push.sdk.util.Result

/**
 * Keeps the last token that was sent for each push service in the SDK's preferences.
 */
internal class PushTokensStorageImpl(private val preferences: SharedPreferences) : PushTokensStorage {

    /**
     * Stays true only while no service has a token key; once any single token is saved, it turns
     * false.
     */
    override val isFirstApplicationLaunch: Boolean
        get() = PushTokenType.values().none { preferences.contains(tokenKey(it)) }

    override fun savePushTokens(pushTokensUpdatesResults: List<PushTokenUpdateResult>) {
        val editor = preferences.edit()
        pushTokensUpdatesResults.forEach { update ->
            val result = update.result
            // Failed results are skipped, so that service keeps whatever token and trigger it had
            // stored before.
            if (result is Result.Success) {
                editor.putString(tokenKey(update.pushTokenType), result.data.token)
                    .putString(triggerKey(update.pushTokenType), update.updateTrigger.name)
            }
        }
        editor.apply()
    }

    override fun isFirstOnNewTokenCall(updatedPushToken: PushToken): Boolean =
        preferences.getString(tokenKey(updatedPushToken.type), null) != updatedPushToken.token

    override fun getPushTokens(): List<PushToken> = PushTokenType.values().mapNotNull { type ->
        preferences.getString(tokenKey(type), null)?.let { token ->
            val trigger = preferences.getString(triggerKey(type), null)
            // A token stored without a trigger key, such as the one the migration moves, is read
            // back with APPLICATION_LAUNCH as its trigger.
            PushToken(token, type, trigger?.let(UpdateTrigger::valueOf) ?: UpdateTrigger.APPLICATION_LAUNCH)
        }
    }

    companion object {
        const val VERSION_KEY = "push_tokens_storage_version"
        fun tokenKey(type: PushTokenType) = "push_token_${type.name}"
        private fun triggerKey(type: PushTokenType) = "push_token_trigger_${type.name}"
    }
}
