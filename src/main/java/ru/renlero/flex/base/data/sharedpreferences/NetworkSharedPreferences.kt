package ru.renlero.flex.base.data.sharedpreferences

import android.content.Context
import ru.renlero.flex.base.data.sharedpreferences.base.BaseRxSharedPreferences

/**
 * Persists the last known network state as a string in its own file, starting at DISCONNECTED
 * until something writes it. The constants are public so writers and readers compare against the
 * same values, and clear() keeps the state.
 */
class NetworkSharedPreferences(appContext: Context) : BaseRxSharedPreferences(
    appContext,
    PREFERENCES_NETWORK_FILE_NAME
) {

    companion object {
        const val CONNECTED = "CONNECTED"
        const val DISCONNECTED = "DISCONNECTED"

        private const val PREFERENCES_NETWORK_FILE_NAME = "PREFERENCES_NETWORK_FILE_NAME"

        private const val KEY_NETWORK_STATE = "KEY_NETWORK_STATE"
    }

    val networkState = preferences.getString(KEY_NETWORK_STATE, DISCONNECTED)

    override fun clear() {
    }
}
