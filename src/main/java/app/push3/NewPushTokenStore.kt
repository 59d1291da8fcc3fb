/*
 * Reads a boolean event flag from the shared push DataStore.
 */
package app.push3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey as booleanKey
import app.storage.pushDataStore
import com.vk.push.core.utils.getValue

internal class NewPushTokenStore(context: Context) {

    private val dataStore: DataStore<Preferences> = context.pushDataStore
    /**
     * This key is stored in the same DataStore as other push preferences.
     */
    private val newTokenEventKey: Preferences.Key<Boolean> = booleanKey("new_push_token_event")

    suspend fun readNewTokenEvent(): Boolean {
        // When no value has been stored, the method returns true, so a fresh install reports a
        // pending new-token event.
        return dataStore.getValue(newTokenEventKey) ?: true
    }
}
