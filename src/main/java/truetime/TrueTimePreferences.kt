/*
 * Stores the NTP time, the elapsed realtime paired with it and an update-required flag in their
 * own preference file, with -1 marking an unset time. clear() does nothing, so these values
 * survive it.
 */
package truetime

import android.content.Context

import ru.renlero.flex.base.data.sharedpreferences.base.BaseRxSharedPreferences

class TrueTimePreferences(
    appContext: Context
) : BaseRxSharedPreferences(appContext, "FILE_NAME_TRUE_TIME_PREFERENCES") {
    
    val ntpUpdateRequired = preferences.getBoolean("KEY_NTP_UPDATE_REQUIRED", false)
    val ntpTime = preferences.getLong("KEY_NTP_TIME", -1L)
    val elapsedTime = preferences.getLong("KEY_ELAPSED_TIME", -1L)
    
    override fun clear() {}
}
