package ru.renlero.flex.tracking.location.injection

import app.notification.ForegroundNotificationManager
import com.google.gson.Gson
import ru.renlero.flex.base.data.sharedpreferences.WorkerPreferences
import ru.renlero.flex.base.data.worker.WorkerHelper
import ru.renlero.flex.tracking.location.data.worker.LocationFacadeWorker
import tracking.location.impl.LocationRepository

/** The tracking component: injects the location facade worker. */
interface TrackingComponent {

    fun inject(worker: LocationFacadeWorker)

    /** What the tracking component takes from the application's component. */
    interface Dependencies {
        fun gson(): Gson
        fun workerHelper(): WorkerHelper
        fun workerPreferences(): WorkerPreferences
        fun getHwService(): LocationRepository
        fun trackingNotificationManager(): ForegroundNotificationManager
    }
}
