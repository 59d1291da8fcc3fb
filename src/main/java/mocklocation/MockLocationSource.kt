/*
 * Fake location tracker that replays a fixed list of coordinates on a timer. Starting updates
 * turns on the callback's progress, then ticks on the io scheduler are mapped to coordinates and
 * delivered on the main thread; the stored subscription is what stopUpdates disposes.
 */
package mocklocation

import android.location.Location
import android.os.Looper
import app.scheduling.SchedulersComponent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import location.EventTracker
import location.LocationUpdatesCallback
import location.LocationUpdatesRequest

class MockLocationSource(
    private val schedulersFactory: SchedulersComponent
) : EventTracker {

    /**
     * Pairs are latitude to longitude, read in list order.
     */
    private val mockLocations =
        listOf(
            30.440339 to -84.308575,
            55.580742 to 36.823791,
            47.6534763 to 57.9217268,
            33.1731922 to 128.1385505,
            20.7497412 to 73.7143903
        )

    private var activeSubscription: Disposable? = null

    /**
     * The request id is not checked; any call disposes the current subscription.
     */
    override fun stopUpdates(requestId: String) {
        activeSubscription?.dispose()
    }

    override fun startUpdates(
        request: LocationUpdatesRequest,
        callback: LocationUpdatesCallback,
        looper: Looper
    ) {
        callback.setProgress(true)
        // Emits the fixed coordinates one after another, endlessly
        activeSubscription =
            Observable.interval(0, request.interval, TimeUnit.MILLISECONDS, schedulersFactory.io())
                .map { mockLocations[(it % mockLocations.size).toInt()] }
                .map { mockLocation ->
                    Location("mock").apply {
                        latitude = mockLocation.first
                        longitude = mockLocation.second
                    }
                }
                .subscribeOn(schedulersFactory.io())
                .observeOn(schedulersFactory.mainThread())
                .subscribeBy(
                    onError = callback::onError,
                    onNext = { callback.onLocation(it) }
                )
    }
}
