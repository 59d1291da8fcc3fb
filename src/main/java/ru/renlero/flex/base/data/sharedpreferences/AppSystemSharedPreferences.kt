/*
 * Holds app-wide system flags and timestamps in their own preference file, separate from the user
 * stores. Each property is a typed handle from the base class's preferences factory, and it
 * returns its default while its key is absent. clear() deletes only the updatedAppVersion key. The
 * other four values survive a clear.
 */
package ru.renlero.flex.base.data.sharedpreferences

import android.content.Context
import ru.renlero.flex.base.data.sharedpreferences.base.BaseRxSharedPreferences

class AppSystemSharedPreferences(appContext: Context) : BaseRxSharedPreferences(
    appContext,
    PREFERENCES_APP_SYSTEM_FILE_NAME
) {

    companion object {
        private const val PREFERENCES_APP_SYSTEM_FILE_NAME = "PREFERENCES_APP_SYSTEM_FILE_NAME"

        private const val KEY_UPDATED_APP_VERSION = "KEY_UPDATED_APP_VERSION"
        private const val KEY_TRUE_TIME_RE_INIT_REQUIRED = "KEY_TRUE_TIME_RE_INIT_REQUIRED"
        private const val KEY_SKIP_TIME_INCORRECT_DIALOG = "KEY_SKIP_TIME_INCORRECT_DIALOG"
        private const val KEY_NOTIFICATION_NEW_VERSION_AVAILABLE_TIME = "KEY_NOTIFICATION_NEW_VERSION_AVAILABLE_TIME"
        private const val KEY_IS_SHOW_OZON_LEARNING_NOTICE = "KEY_IS_SHOW_OZON_LEARNING_NOTICE"
    }

    /**
     * Reads yield -1 until a version has been written, so callers can tell "never recorded" apart
     * from a stored value.
     */
    val updatedAppVersion = preferences.getInteger(KEY_UPDATED_APP_VERSION, -1)
    val trueTimeReInitRequired = preferences.getBoolean(KEY_TRUE_TIME_RE_INIT_REQUIRED, false)
    val skipTimeIncorrectDialog = preferences.getBoolean(KEY_SKIP_TIME_INCORRECT_DIALOG, false)
    /**
     * Same -1 convention as updatedAppVersion: the time reads as -1 until the first write.
     */
    val notificationNewVersionAvailableTime = preferences.getLong(KEY_NOTIFICATION_NEW_VERSION_AVAILABLE_TIME, -1L)
    val isShowOzonLearningNotice = preferences.getBoolean(KEY_IS_SHOW_OZON_LEARNING_NOTICE)

    /**
     * Deletes the key instead of writing a value, so later reads fall back to the -1 default.
     */
    override fun clear() {
        updatedAppVersion.delete()
    }
}
