/*
 * Builds the map screen: a RelativeLayout holding a MapLibre-backed MapView with a logo widget
 * placed in one corner, plus lifecycle calls forwarded to that view. The layout, the map view and
 * each controller are built lazily on first access. Accessing contentView first creates the
 * layout, which creates the map view and the logo widget. The controllers exposed as mapObjects,
 * inputHandler and mapController read mapboxMap when created, so they must not be touched before
 * mapboxMap is assigned. Because the controllers use LazyThreadSafetyMode.NONE, they are meant to
 * be accessed from one thread.
 */
package app.map.placemark

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import app.maps.controller.MapController
import app.maps.input.MapInputController
import app.map.model.LogoPosition
import mapobjects.MapObjectList
import app.map.provider.MapImplementation
import maptheme.MapThemeListener
import ozon.maps.logo.GesturesInterceptor
import ozon.maps.logo.MapLogoView
import ozon.maps.logo.MapScreen
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import ru.renlero.mapsdk.common.geoproxy.data.model.NortaNexConfig

class MapContainer(
    private val context: Context,
    val initParams: NortaNexConfig
) : MapScreen {

    /**
     * Reading mapView here triggers its lazy block, so the Mapbox instance is set up before the
     * layout gets its first child.
     */
    private val rootLayout = lazy {
        RelativeLayout(context).apply {
            addView(mapView, MATCH_PARENT, MATCH_PARENT)

            MapLogoView(context, initParams).also {
                copyrightWidget = it
                addView(it)
            }

            setLogoAlignment(LogoPosition.RIGHT_BOTTOM)
        }
    }

    private val mapView: MapView by lazy {
        // Mapbox.getInstance must run before the MapView constructor, which is why both calls
        // share this lazy block.
        Mapbox.getInstance(context, MapImplementation.MapLibre.accessToken)
        MapView(context)
    }

    // Set once the map has been loaded
    lateinit var mapboxMap: MapboxMap

    private lateinit var copyrightWidget: MapLogoView

    private val linkLayerLazy = lazy(LazyThreadSafetyMode.NONE) { MapboxCameraController(mapboxMap) }

    private val lineLayerLazy = lazy(LazyThreadSafetyMode.NONE) { MapGesturesController(mapboxMap) }

    private val locationLayer =
        lazy(LazyThreadSafetyMode.NONE) { LocationTracker(context, mapboxMap) }

    private val emptyLayer = lazy(LazyThreadSafetyMode.NONE) { EmptyLayer(mapboxMap) }

    private val placemarkLayerLazy = lazy(LazyThreadSafetyMode.NONE) { PlacemarkLayer(mapView, mapboxMap) }

    private val polygonLayer = lazy(LazyThreadSafetyMode.NONE) { PolygonLayer(mapView, mapboxMap) }

    private val overlayLazy = lazy(LazyThreadSafetyMode.NONE) { TouchEventPassthrough() }

    private val themeSettings = MapThemeSettings()

    /**
     * Reading mapView here can create the map view and Mapbox instance if contentView has not been
     * read yet.
     */
    override fun runWhenMapReady(onMapReady: () -> Unit) {
        mapView.getMapAsync(StyleLoadCallback(this, onMapReady))
    }

    override fun clear() {
        with(mapView) {
            clearAnimation()

            // clearViewTranslationCallback exists only from API 31 (Android 12), so older devices
            // skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                clearViewTranslationCallback()
            }
        }
    }

    /**
     * New layout params are built on every call, so rules from an earlier position never remain;
     * for RIGHT_BOTTOM the widget gets ALIGN_PARENT_BOTTOM and ALIGN_PARENT_RIGHT, and gravity
     * RIGHT.
     */
    override fun setLogoAlignment(position: LogoPosition) {
        copyrightWidget.layoutParams = RelativeLayout.LayoutParams(
            WRAP_CONTENT,
            WRAP_CONTENT
        ).apply {
            when (position) {
                LogoPosition.RIGHT_TOP -> {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
                LogoPosition.LEFT_TOP -> {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
                LogoPosition.RIGHT_BOTTOM -> {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                }
                LogoPosition.LEFT_BOTTOM -> {
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                }
            }
        }

        copyrightWidget.setAlignment(position)
        // Only the horizontal side matters for gravity, so each top and bottom pair maps to the
        // same value.
        copyrightWidget.gravity = when (position) {
            LogoPosition.RIGHT_TOP -> Gravity.RIGHT
            LogoPosition.LEFT_TOP -> Gravity.LEFT
            LogoPosition.RIGHT_BOTTOM -> Gravity.RIGHT
            LogoPosition.LEFT_BOTTOM -> Gravity.LEFT
        }
    }

    override fun onDestroy() {
        // Reading rootLayout.value creates the layout and map view if they were never built, and
        // only then destroys the map view.
        rootLayout.value.removeAllViews()
        mapView.onDestroy()
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    /**
     * Each of these getters creates its controller on first read and returns the same instance
     * afterwards.
     */
    override val mapObjects: MapObjectList
        get() = placemarkLayerLazy.value

    override val contentView: View
        get() = rootLayout.value

    override val touchFilter: GesturesInterceptor
        get() = overlayLazy.value

    override val inputHandler: MapInputController
        get() = lineLayerLazy.value

    override val mapController: MapController
        get() = linkLayerLazy.value

    override val mapUi: MapThemeListener
        get() = themeSettings
}
