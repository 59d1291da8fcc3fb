package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The push client's stored settings (tokens and the host app), one preferences file. */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "push_client_settings")
