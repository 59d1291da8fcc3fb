/*
 * Manages task and user-location placemarks on the map view. It renders task icons through a
 * shared MarkerRenderer and its cache, and tracks which task marker is enlarged as selected. When
 * the camera finishes a move, it posts a PresenterLoadRunnable to the main handler. Listener
 * callbacks reach TaskMapFragment.OnMapListener through taskFocusListener, which TaskFocusAction
 * invokes. Every map call goes through mapControllerOrNull, so each operation silently does
 * nothing while no controller is available.
 */
package ru.renlero.flex.commonfeature.presentation.map

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.PointF
import app.map.model.CameraPosition2
import app.map.model.GeoPoint
import app.map.model.MapPlacemark
import app.map.model.PlacemarkContent
import app.rx2.mainHandler
import mapgeo.MapTask
import mapgeo.mapControllerOrNull
import markerbitmap.MarkerRenderer
import ru.renlero.flex.R
import ru.renlero.mapsdk.OzonMapView

class MapMarkersController(context: Context, val mapView: OzonMapView) {

    var listener: TaskMapFragment.OnMapListener? = null

    var cameraPosition: CameraPosition2? = null
    @JvmField var focusedTaskId: Long? = null
    private var selectedMarkerId: String? = null
    var userLatLng: GeoPoint? = null
    /**
     * Forwards a task id to the listener's onTaskDeselected and returns Unit, so it fits the
     * (Long) -> Unit shape that TaskFocusAction calls.
     */
    val taskFocusListener = { taskId: Long ->
        listener?.onTaskDeselected(taskId)
        Unit
    }

    val taskIconFactory = MarkerRenderer(context)
    var useDefaultIcon = true
    var interactive = true

    /**
     * The listener is attached only if a controller exists at construction time. Intermediate
     * camera positions are ignored, and only a finished position triggers the posted runnable.
     */
    init {
        mapView
            .mapControllerOrNull()
            ?.mapController
            ?.cameraMoveListener = {
                if (it.isFinishedPosition) {
                    mainHandler.post(PresenterLoadRunnable(this))
                }
            }
    }

    fun showUserLocation(latLng: GeoPoint) {
        val userMarkerId = "USER_MARKER_ID"

        // The pin bitmap is decoded once and stored in the renderer's LRU cache under the fixed
        // user key. The put is synchronized on the cache, while the read before it is not.
        val bitmap = taskIconFactory.cache.run {
            lruCache[userMarkerId]?.bitmap ?: run {
                val icon = BitmapFactory.decodeResource(
                    taskIconFactory.context.resources,
                    R.drawable.ic_user_location_pin
                )
                synchronized(lruCache) {
                    lruCache.put(
                        userMarkerId, MarkerRenderer.CacheEntry(
                            icon
                        )
                    )
                }
                icon
            }
        }

        // Uses the same id on every call, so repeated calls reuse one user placemark rather than
        // adding new ones.
        val placemark = MapPlacemark(
            coordinates = latLng,
            content = PlacemarkContent.BitmapIcon(bitmap),
            id = userMarkerId,
            isTrackingCamera = true,
            contentAnchor = userMarkerAnchor
        )
        mapView.mapControllerOrNull()?.mapObjects?.putPlacemark(placemark)
    }

    fun clearTaskMarkers() {
        mapView.mapControllerOrNull()?.mapObjects?.run {
            // Removes each placemark that getPlacemarks returns, whatever its content.
            getPlacemarks().onEach { task ->
                removePlacemark(task.id)
            }
        }
    }

    /**
     * Возвращает координаты маркера, если он был посчитан невыделенным,
     * null в остальных случаях
     * Выделяет маркер по taskId непосредственно на карте
     * Сохраняет ID выделенного маркера в selectedMarkerId
     */
    @Suppress("UNCHECKED_CAST")
    fun selectTaskMarker(taskId: Long): GeoPoint? {
        // Task placemarks use the task id converted to a string as their id, so task 42 is looked
        // up as "42".
        val markerIndex =
            mapView.mapControllerOrNull()?.mapObjects?.getPlacemarks()?.indexOfFirst { it.id == taskId.toString() }

        if (markerIndex != null && markerIndex == -1) {
            return null // маркера нет
        }

        val mapObjectsScope = mapView.mapControllerOrNull()?.mapObjects
        val marker = mapObjectsScope?.getPlacemarks()?.get(markerIndex ?: 0)
        marker?.let {
            val id = it.id
            // Selecting the already-selected marker returns null and leaves both icons unchanged.
            if (selectedMarkerId == id) return null // маркер уже выделен

            // The previous selection is re-rendered at scale 1.0 and replaced under the same id.
            // Its userData must be a MapTask, or the cast throws.
            selectedMarkerId?.let { selectedId ->
                mapView.mapControllerOrNull()?.mapObjects?.getPlacemarks()?.firstOrNull { it.id == selectedId }
                    ?.let { previousSelected ->
                        val task = previousSelected.userData as MapTask
                        val newBitmap = taskIconFactory.renderMarker(
                            task,
                            useDefaultIcon,
                            1.0f
                        )
                        val newMarker =
                            previousSelected.copy(content = PlacemarkContent.BitmapIcon(newBitmap))

                        mapView.mapControllerOrNull()?.mapObjects?.removePlacemark(selectedId)
                        mapView.mapControllerOrNull()?.mapObjects?.putPlacemark(newMarker)
                    }
            }

            // The chosen marker is removed and put back with an icon rendered at scale 1.25. For
            // example, selecting task 5 and then task 7 leaves "5" at normal size and "7"
            // enlarged.
            mapView.mapControllerOrNull()?.mapObjects?.run {
                removePlacemark(id)

                val task = it.userData as MapTask
                val newBitmap =
                    taskIconFactory.renderMarker(task, useDefaultIcon, 1.25f)
                val newMarker = it.copy(content = PlacemarkContent.BitmapIcon(newBitmap))
                putPlacemark(newMarker)
            }

            // Recorded only after both replacements, so the next call knows which marker to shrink
            // back.
            selectedMarkerId = id
            return it.coordinates
        }
        return null
    }

    companion object {

        @Deprecated("")
        val userMarkerAnchor = PointF(0.5f, 1f)
    }
}
