package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** The push SDK's own flags (such as a pending new-token event), one preferences file. */
val Context.pushDataStore: DataStore<Preferences> by preferencesDataStore(name = "push_sdk_flags")
