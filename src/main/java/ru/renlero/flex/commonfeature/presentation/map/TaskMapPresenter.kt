/*
 * Presents the task map screen. It restores camera, interval and task state from a bundle, and
 * looks up the user location to move the camera or mark the position. While started, it feeds
 * shared map offsets to the view. Location lookups poll until one succeeds, run on the main
 * scheduler, and are disposed when the presenter is destroyed.
 */
package ru.renlero.flex.commonfeature.presentation.map

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import app.map.model.CameraPosition2
import app.map.model.GeoPoint
import app.scheduling.SchedulersComponent
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import mapgeo.CameraInfo
import mapgeo.MapTask
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.commonfeature.navigation.CommonNavGraph
import ru.renlero.flex.tracking.location.data.LocationRequester

class TaskMapPresenter(
    private val locationRetriever: LocationRequester,
    private val schedulersFactory: SchedulersComponent
) : BasePresenter<TaskMapDisplay>(), TaskMapView {

    private var cameraPosition: CameraPosition2? = null
    var cameraSettled = false
    var savedState: Bundle? = null

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T : Parcelable> Bundle.getParcelableArrayListCompat(key: String): ArrayList<T>? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableArrayList(key, T::class.java)
        } else {
            getParcelableArrayList<T>(key)
        }
    }

    private fun subscribeToLocationUpdates(callback: (GeoPoint) -> Unit) {
        // Requests a location immediately and then every 5 seconds, and keeps only the first
        // non-null result. If the first attempt yields nothing and the one at 5 s succeeds, the
        // callback runs once at about 5 s and polling stops.
        val requester = Observable.interval(0, 5, TimeUnit.SECONDS)
            .flatMapSingle {
                locationRetriever.requestLocationDefault()
            }
            .filter { it.getOrNull() != null }
            .firstOrError()
            .subscribeOn(schedulersFactory.mainScheduler)
            .observeOn(schedulersFactory.mainScheduler)

        requester.subscribeBy(onSuccess = { result ->
            val location = result.getOrNull()
            location?.let {
                val latLng = GeoPoint(it.latitude, it.longitude)
                callback.invoke(latLng)
            }
        }).also { addDestroyDisposable(it) }
    }

    override fun restoreViewState(savedInstanceState: Bundle?, arguments: CommonNavGraph.TaskMapScreen.Args?) {
        // The savedState field takes precedence over the system-provided bundle.
        val bundle = savedState ?: savedInstanceState

        cameraPosition = bundle?.getParcelable<CameraInfo>("KEY_CAMERA_POSITION")?.toCameraPosition()

        // Without a bundle, availability comes from the navigation arguments and defaults to true.
        // With a bundle, it comes from KEY_TIME_INTERVALS_ON, also defaulting to true.
        val isIntervalAvailable = if (bundle == null)
            arguments?.isIntervalAvailable ?: true
        else
            bundle.getBoolean("KEY_TIME_INTERVALS_ON", true)

        val isIntervalOn = arguments?.isIntervalOn ?: true
        // Bundle.getLong returns 0 when the key is absent, so a bundle without a focused task
        // still yields a non-null 0.
        val focusedTaskId = bundle?.getLong("KEY_FOCUSED_TASK")
        val tasks = bundle?.getParcelableArrayListCompat<MapTask>("KEY_TASK_POINTS")?.toList()

        view.showMapState(
            cameraPosition,
            isIntervalOn,
            isIntervalAvailable,
            focusedTaskId,
            tasks
        )
    }

    override fun onViewResumed() {
        // The camera is moved to the user only when it has not settled yet and no position was
        // restored.
        if (cameraSettled || cameraPosition != null) {
            return
        }

        moveCameraToUserLocation()
    }

    override fun onStart(owner: LifecycleOwner) {
        // The view receives the latest offset immediately on subscribing, because the stream
        // replays its last value. The subscription is registered with addPauseDisposable.
        MapOffsetEvents.offsets.subscribeBy(onNext = view::updateControlsOffsetBottom).also { addPauseDisposable(it) }
    }

    override fun highlightUserLocation() {
        subscribeToLocationUpdates {
            view.highlightLocation(it)
        }
    }

    override fun moveCameraToUserLocation() {
        subscribeToLocationUpdates {
            view.moveCamera(it)
        }
    }
}
