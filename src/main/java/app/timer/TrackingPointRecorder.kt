/*
 * Records device locations into the tracking DAO at a rate driven by ticks. Each onTick stops the
 * current location request and replaces it with one carrying a new random id and the tick's
 * interval. It then starts updates on the calling thread's Looper, and onStop cancels by that same
 * id. Locations arriving on the callback are logged, passed to the fake-location interceptor and
 * written to the DAO on the IO scheduler; write failures are only logged.
 */
package app.timer

import android.location.Location
import android.os.Looper
import app.db.tasks.TrackingPointDao
import io.reactivex.schedulers.Schedulers
import extensions.tagOf
import app.fakelocation.FakeLocationInterceptor
import java.util.UUID
import location.EventTracker
import location.LocationUpdatesCallback
import location.LocationUpdatesRequest
import logging.TimberLogger
import io.reactivex.Completable
import ru.renlero.flex.tracking.location.domain.model.GetLocationException
import time.ClockService

class TrackingPointRecorder(
    private val locationProvider: EventTracker,
    private val trackingDao: TrackingPointDao,
    private val trueTime: ClockService,
    private val fakeLocationInterceptor: FakeLocationInterceptor,
) : TickListener {
    /**
     * Starting request at 15000 ms; its priority is carried into every request onTick builds.
     */
    private var locationRequest = LocationUpdatesRequest(
            interval = 15000L,
            fastestInterval = 15000L,
            priority = LocationUpdatesRequest.Priority.HIGH_ACCURACY,
    )

    private val locationCallback = object : LocationUpdatesCallback() {
        override fun onError(exception: Throwable) {
            // Captured so the log tag comes from the callback object rather than the recorder.
            val callback = this
            TimberLogger.apply {
                tag(tagOf(callback))
                error(
                    GetLocationException(
                        "Request location failed.",
                        exception,
                    ),
                )
            }
        }

        override fun onLocation(location: Location) {
            TimberLogger.apply {
                tag(tagOf(this@TrackingPointRecorder))
                debug(location.toString())
            }
            fakeLocationInterceptor.intercept(location)
            // The write runs on the IO scheduler, off the callback thread; the returned Disposable
            // is not kept.
            Completable.fromAction { trackingDao.add(location) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, { exception ->
                    TimberLogger.apply {
                        tag(tagOf(this@TrackingPointRecorder))
                        warn("Could not store location. $exception")
                    }
                })
        }

        override fun onAvailability(availability: Boolean) {
        }
    }

    /**
     * Example: onTick(60000) stops the old request, then asks for updates every 60000 ms, with
     * fastestInterval also 60000 and the previous priority.
     */
    override fun onTick(interval: Long) {
        onStop()
        // Inside also, it is the old request, so its priority is read before the field is
        // replaced.
        locationRequest.also {
            locationRequest = LocationUpdatesRequest(
                id = UUID.randomUUID().toString(),
                interval = interval,
                fastestInterval = interval,
                priority = it.priority,
            )
        }
        try {
            // On a thread without a Looper, checkNotNull throws IllegalStateException, which the
            // catch below logs like any start failure.
            val looper = checkNotNull(Looper.myLooper())
            locationProvider.startUpdates(locationRequest, locationCallback, looper)
        } catch (exception: Exception) {
            TimberLogger.apply {
                tag(tagOf(this@TrackingPointRecorder))
                error(
                    GetLocationException(
                        "Request location failed.",
                        exception,
                    ),
                )
            }
        }
    }

    override fun onStop() {
        // Only SecurityException is caught, so other failures from stopUpdates reach the caller,
        // including onTick.
        try {
            locationProvider.stopUpdates(locationRequest.id)
        } catch (exception: SecurityException) {
            TimberLogger.apply {
                tag(tagOf(this@TrackingPointRecorder))
                warn("Lost location permission. Could not remove updates. $exception")
            }
        }
    }
}
