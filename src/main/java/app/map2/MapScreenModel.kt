/*
 * Assembles the map screen around one inflated MapView and builds each controller lazily on first
 * access, so the view is inflated only when something needs it. onStart and onStop are forwarded
 * both to the view and to the shared MapKit instance. clear disposes the camera and input
 * controllers and releases the location service.
 */
package app.map2

import android.content.Context
import android.view.LayoutInflater
import app.map.model.LogoPosition
import app.maps.controller.MapController
import app.maps.input.MapInputController
import app.maps.location.LocationProvider
import ozon.maps.logo.MapScreen
import mapobjects.MapObjectList
import maptheme.MapThemeListener
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.mapview.MapView
import ru.renlero.flex.R

class MapScreenModel(context: Context): MapScreen {

    private val context = context

    /**
     * Inflated without a parent; the !! throws if the layout has no MapView with id mapView.
     */
    override val contentView: MapView by lazy {
        LayoutInflater.from(context)
            .inflate(R.layout.yandex_map_view, null)
            .findViewById<MapView>(R.id.mapView)!!
    }

    private object LocationServiceFactory : () -> LocationProvider {

        override fun invoke(): LocationProvider = LocationService()
    }

    /**
     * LazyThreadSafetyMode.NONE leaves these lazies unsynchronised, so their first accesses must
     * all come from a single thread.
     */
    private val locationService by lazy(LazyThreadSafetyMode.NONE, LocationServiceFactory)

    override val mapController: MapController by lazy(LazyThreadSafetyMode.NONE) { MapViewController(context, contentView) }

    override val mapUi:  MapThemeListener by lazy(LazyThreadSafetyMode.NONE) { MapThemeController(contentView) }

    override val inputHandler: MapInputController by lazy(LazyThreadSafetyMode.NONE) { MapInputHandler(contentView) }

    private val cameraOverlay by lazy(LazyThreadSafetyMode.NONE) { MapViewBinder(contentView) }

    private val mapObjectsLayer by lazy(LazyThreadSafetyMode.NONE) {
        PlacemarkManager(
            mapObjects = PlacemarkCollectionAdapter(collection = contentView.map.mapObjects)
        )
    }

    override val mapObjects: MapObjectList
        get() = mapObjectsLayer

    private val gestureOverlay by lazy(LazyThreadSafetyMode.NONE) { MapViewCache(contentView) }

    override val touchFilter = IdentityTouchTransformer()

    /**
     * Runs the callback at once, without waiting for any map loading.
     */
    override fun runWhenMapReady(onMapReady: () -> Unit) {
        onMapReady()
    }

    override fun onDestroy() {
    }

    override fun onLowMemory() {
        contentView.onMemoryWarning()
    }

    /**
     * Because these properties are lazy, clear builds any controller or service that was never
     * used, and also inflates the view if needed, just to dispose or release it.
     */
    override fun clear() {
        mapController.dispose()
        inputHandler.dispose()
        locationService.release()
    }

    // The logo is always placed at the top left.
    override fun setLogoAlignment(position: LogoPosition) {
        contentView.map.logo.setAlignment(
            Alignment(HorizontalAlignment.LEFT, VerticalAlignment.TOP)
        )
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
        contentView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        contentView.onStop()
        MapKitFactory.getInstance().onStop()
    }
}
