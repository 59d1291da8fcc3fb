/*
 * Moves a token stored under the legacy single key to the FCM token key and records storage
 * version 1, so the move happens at most once per install.
 */
package ru.renlero.push.sdk.data

import android.content.SharedPreferences
import ru.renlero.push.sdk.PushTokenType

/**
 * Moves a token kept under the first storage's single key to the per-service keys, once.
 */
internal class PushTokensStorageMigration(
    private val pushTokensStorage: PushTokensStorage,
    private val preferences: SharedPreferences,
) {
    fun migrateToV1IfRequired() {
        if (preferences.getInt(PushTokensStorageImpl.VERSION_KEY, 0) >= 1) return
        val editor = preferences.edit()
        preferences.getString(LEGACY_TOKEN_KEY, null)?.let { token ->
            editor.putString(PushTokensStorageImpl.tokenKey(PushTokenType.FCM), token).remove(LEGACY_TOKEN_KEY)
        }
        // The version is written even when there is no legacy token, so a fresh install skips this
        // step on every later launch.
        editor.putInt(PushTokensStorageImpl.VERSION_KEY, 1).apply()
    }

    private companion object {
        const val LEGACY_TOKEN_KEY = "push_token"
    }
}
