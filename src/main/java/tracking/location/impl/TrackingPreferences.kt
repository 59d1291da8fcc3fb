/*
 * Stores tracking settings in their own shared preferences file. The tracking interval is saved as
 * a Gson-serialized object and the tracking type as an enum, and each is read with its DEFAULT as
 * the fallback value. clear wipes the whole file.
 */
package tracking.location.impl

import android.content.Context
import ru.renlero.flex.base.data.sharedpreferences.base.BaseRxSharedPreferences
import ru.renlero.flex.base.data.sharedpreferences.base.GsonPreferenceAdapter
import ru.renlero.flex.tracking.location.domain.model.TrackingInterval
import ru.renlero.flex.tracking.location.domain.model.TrackingType

class TrackingPreferences(
    appContext: Context
) : BaseRxSharedPreferences(appContext, "PREFERENCES_TRACKING_FILE_NAME") {

    val trackingInterval = preferences.getObject(
        "KEY_TRACKING_INTERVAL",
        TrackingInterval.DEFAULT,
        GsonPreferenceAdapter(TrackingInterval::class)
    )

    val trackingType = preferences.getEnum("KEY_TRACKING_TYPE", TrackingType.DEFAULT, TrackingType::class.java)

    override fun clear() {
        preferences.clear()
    }
}
