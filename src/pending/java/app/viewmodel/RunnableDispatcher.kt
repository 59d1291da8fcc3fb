/*
 * Runs one of three fixed actions on target, chosen by kind. Kind 0 sets a RouterViewModel's
 * status bar to running, and 1 tracks a location event whose coordinates are null when target is
 * null. Any other kind logs a reject reason for a LatLng, and a target of the wrong type throws
 * ClassCastException.
 */
package app.viewmodel

import android.location.Location
import analytics.AnalyticsTracker
import analytics.event.AnalyticsEvent
import app.functions.ActionRunnable
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.cysavex.data.worker.TaskTroubleWorker

class RunnableDispatcher(
    val target: Any?,
    val kind: Int
) : ActionRunnable {

    override fun run() {
        when (kind) {
            0 -> (target as RouterViewModel).updateStatusBar(isRunning = true)
            1 -> AnalyticsTracker.track(
                AnalyticsEvent.SendLocationEvent(
                    (target as Location?)?.latitude,
                    (target as Location?)?.longitude,
                    "flex_open_shift"
                )
            )
            else -> TaskTroubleWorker.logRejectReasonEvent(target as LatLng)
        }
    }

}
