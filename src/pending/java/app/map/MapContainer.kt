package app.map

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.map.model.LogoPosition
import camera.MapController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.maps.android.collections.MarkerManager
import input.MapInputController
import kotlinx.coroutines.cancel
import overlay.MapObjectList
import ru.renlero.mapsdk.common.mapcontroller.NoInternetConnectionException
import ozon.maps.logo.GesturesInterceptor
import ozon.maps.logo.MapScreen
import theme.MapThemeListener

class MapContainer(
    private val context: Context,
) : MapScreen {

    private val mapView = lazy { MapView(context) }
    private val mapController = lazy(LazyThreadSafetyMode.NONE) {
        FlexTaskMapView(googleMap, callbackMediator.value)
    }
    private val locationController = lazy(LazyThreadSafetyMode.NONE) {
        MyLocationController(
            context,
            googleMap
        )
    }
    /**
     * Set by MapReadyListener. Reading any lazy below before then throws
     * UninitializedPropertyAccessException.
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
            GmsCameraController(callbackMediator.value, googleMap, mapView.value)
        }
    private val rootMarkerManager = lazy(LazyThreadSafetyMode.NONE) { MarkerManager(googleMap) }
    private val gestureHandler = lazy(LazyThreadSafetyMode.NONE) {
        TouchZoomController(context, callbackMediator.value, googleMap, cameraController.value)
    }
    private val mapSettings =
        lazy(LazyThreadSafetyMode.NONE) { MapStyleApplier(context, googleMap) }

    /**
     * Creates the view without saved state and requests the map only after the network check
     * passes.
     */
    override fun initialize(onMapReady: () -> Unit) {
        mapView.value.onCreate(null)
        val appCtx = mapView.value.context
        run {
            val cm = appCtx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val net = cm.activeNetwork
            // The device counts as connected when the active network has a Wi-Fi, cellular,
            // Ethernet or Bluetooth transport. No active network, or missing capabilities, counts
            // as offline.
            val isInternetWorking = net != null && cm.getNetworkCapabilities(net)
                ?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                            || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                            || hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                }
                ?: false
            if (!isInternetWorking) {
                // Thrown before getMapAsync, so onMapReady is never called.
                throw NoInternetConnectionException()
            }
        }

        mapView.value.getMapAsync(MapReadyListener(this, onMapReady))
    }

    /**
     * Reading .value builds any controller not yet created, so this needs googleMap to be set.
     */
    override fun clear() {
        cameraController.value.clear()
        mapController.value.clear()
        locationController.value.clearLocationListener()
        callbackMediator.value.coroutineScope.cancel()
    }

    override fun getOverlays(): MapObjectList = overlayCollection.value

    override fun getTouchHandler(): GesturesInterceptor = gestureHandler.value

    override fun setLogoPosition(position: LogoPosition) {
    }

    override val contentView: MapView
        get() = mapView.value

    override fun getMapController(): MapInputController = mapController.value

    override fun getCameraController(): MapController = cameraController.value

    override fun getMapSettings(): MapThemeListener =
        mapSettings.value

    /**
     * Lifecycle calls are forwarded to the MapView, creating it first if needed.
     */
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
