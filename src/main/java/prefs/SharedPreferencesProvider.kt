package prefs

import android.content.Context
import android.content.SharedPreferences

/** Hands out the app's shared preferences file that the reason caches keep their entries in. */
class SharedPreferencesProvider(private val context: Context) {
    val preferences: SharedPreferences get() = context.getSharedPreferences("reasons_cache", Context.MODE_PRIVATE)
}
