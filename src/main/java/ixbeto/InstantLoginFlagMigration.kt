/*
 * Keeps two instant login preference keys in step when the object is built: if only one of the two
 * keys exists, the other is written as true.
 */
package ixbeto

import android.content.SharedPreferences
import androidx.core.content.edit

class InstantLoginFlagMigration(
    val preferences: SharedPreferences
) {

    init {
        when {
            // Only the presence of each key is checked, not its stored value. When both keys
            // exist, or neither does, nothing is written.
            preferences.contains(KEY_WAS_ATTEMPT) && !preferences.contains(KEY_FIRST_LAUNCH_PASSED) -> {
                preferences.edit {
                    putBoolean(KEY_FIRST_LAUNCH_PASSED, true)
                }
            }
            !preferences.contains(KEY_WAS_ATTEMPT) && preferences.contains(KEY_FIRST_LAUNCH_PASSED) -> {
                preferences.edit {
                    putBoolean(KEY_WAS_ATTEMPT, true)
                }
            }
        }
        preferences.contains(KEY_FIRST_LAUNCH_PASSED)
    }

    companion object {
        const val KEY_FIRST_LAUNCH_PASSED = "first_launch_passed_prefs_key"
        const val KEY_WAS_ATTEMPT = "instant_was_attempt"
    }
}
