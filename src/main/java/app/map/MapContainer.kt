/*
 * Hosts a map view and hands out the map's controllers, each built lazily on the GoogleMap that
 * arrives asynchronously. runWhenMapReady creates the view and checks for an active network,
 * throwing NoInternetConnectionException when there is none. It then requests the map, and
 * MapReadyListener stores it in googleMap before running the caller's callback. Every controller
 * reads googleMap when it is first built, so none of the getters may be read before that callback
 * fires. The camera, input and gesture controllers share one CallbackMediator, whose scope clear
 * cancels, and the lifecycle methods forward straight to the MapView.
 */
package app.map

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.map.model.LogoPosition
import app.maps.controller.MapController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.maps.android.collections.MarkerManager
import app.maps.input.MapInputController
import kotlinx.coroutines.cancel
import mapobjects.MapObjectList
import ru.renlero.mapsdk.common.mapcontroller.NoInternetConnectionException
import ozon.maps.logo.GesturesInterceptor
import ozon.maps.logo.MapScreen
import maptheme.MapThemeListener

class MapContainer(
    private val context: Context,
) : MapScreen {

    /**
     * The view is created on first access, which may come from runWhenMapReady, contentView or any
     * lifecycle call.
     */
    private val mapView = lazy { MapView(context) }
    /**
     * Built on the same CallbackMediator instance that the camera and gesture controllers receive,
     * so all of them see one set of callbacks and one coroutine scope.
     */
    private val inputController = lazy(LazyThreadSafetyMode.NONE) {
        MapClickController(googleMap, callbackMediator.value)
    }
    private val locationController = lazy(LazyThreadSafetyMode.NONE) {
        MyLocationController(
            context,
            googleMap
        )
    }
    /**
     * Assigned only by MapReadyListener; reading any lazy below before then throws, because each
     * initializer dereferences this lateinit property.
     */
    lateinit var googleMap: GoogleMap
    private val callbackMediator = lazy(LazyThreadSafetyMode.NONE) { CallbackMediator(googleMap) }
    private val markerController =
        lazy(LazyThreadSafetyMode.NONE) { GoogleMapSetup(googleMap) }
    private val overlayCollection =
        lazy(LazyThreadSafetyMode.NONE) { PlacemarkManager(rootMarkerManager.value.newCollection()) }
    private val polylineController = lazy(LazyThreadSafetyMode.NONE) { MarkerStore(googleMap) }
    private val cameraController =
        lazy(LazyThreadSafetyMode.NONE) {
            GoogleCameraController(callbackMediator.value, googleMap, mapView.value)
        }
    private val rootMarkerManager = lazy(LazyThreadSafetyMode.NONE) { MarkerManager(googleMap) }
    private val gestureHandler = lazy(LazyThreadSafetyMode.NONE) {
        // Receives the same GoogleCameraController instance that mapController exposes, so gesture
        // zooms update the moving flag and move reason that callers observe.
        TouchZoomController(context, callbackMediator.value, googleMap, cameraController.value)
    }
    private val mapSettings =
        lazy(LazyThreadSafetyMode.NONE) { MapStyleApplier(context, googleMap) }

    override fun runWhenMapReady(onMapReady: () -> Unit) {
        // Passes no saved state, and onCreate is called only here, so this must run before the
        // forwarded lifecycle calls.
        mapView.value.onCreate(null)
        val appCtx = mapView.value.context
        run {
            val cm = appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val net = cm.activeNetwork
            // True only when there is an active network whose capabilities include at least one of
            // the four listed transports; missing capabilities yield false. Only transport types
            // are examined.
            val isInternetWorking = net != null && cm.getNetworkCapabilities(net)
                ?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                }
                ?: false
            if (!isInternetWorking) {
                // Thrown before getMapAsync, so the ready callback never runs and googleMap stays
                // unset.
                throw NoInternetConnectionException()
            }
        }

        mapView.value.getMapAsync(MapReadyListener(this, onMapReady))
    }

    /**
     * Reading .value builds any controller not yet created, so this does nothing until googleMap is set.
     */
    override fun clear() {
        if (!::googleMap.isInitialized) return
        cameraController.value.dispose()
        inputController.value.dispose()
        locationController.value.clearLocationListener()
        // Cancelling this scope stops the position and moving collectors that TouchZoomController
        // launches in it.
        callbackMediator.value.scope.cancel()
    }

    /**
     * This getter and the controller getters below build their controller on first read and
     * therefore require googleMap to be set.
     */
    override val mapObjects: MapObjectList get() = overlayCollection.value

    override val touchFilter: GesturesInterceptor get() = gestureHandler.value

    override fun setLogoAlignment(position: LogoPosition) {
    }

    override val contentView: MapView
        get() = mapView.value

    override val inputHandler: MapInputController get() = inputController.value

    override val mapController: MapController get() = cameraController.value

    override val mapUi: MapThemeListener get() =
        mapSettings.value

    override fun onDestroy() = mapView.value.onDestroy()

    override fun onLowMemory() = mapView.value.onLowMemory()

    override fun onPause() =
        mapView.value.onPause()

    override fun onResume() =
        mapView.value.onResume()

    override fun onStart() =
        mapView.value.onStart()

    override fun onStop() =
        mapView.value.onStop()

}
