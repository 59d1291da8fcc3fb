/*
 * Hosts one map controller and one suggestions provider inside a frame layout, and replaces both
 * when switchNortaNex gets a provider config. A switch builds the new controller and tears down
 * the old one. It then attaches the new views and suspends until the map reports ready. Only after
 * that does it swap the suggestions provider. mapController and suggestionsService throw
 * MapIsNotInitializedException while their fields are null, and detaching from the window clears
 * both.
 */
package ru.renlero.mapsdk

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import nortanex.ScreenPresenter
import app.map.PlacesSearchClient
import kotlinx.coroutines.suspendCancellableCoroutine
import ozon.maps.logo.MapScreen as InitializableMapController
import ozon.maps.logo.MapScreen as MapClient
import mapcore.MapHelper
import app.map3.MapTouchView
import app.map3.MapViewAttachAndNotify
import app.map3.MapViewAttacher
import app.map3.MapViewDisposer
import app.map.placemark.MapContainer
import ru.renlero.mapsdk.common.geoproxy.data.model.NortaNexConfig
import ru.renlero.mapsdk.common.geoproxy.data.model.NortaNexConfig.MapProviderName
import suggestions.SuggestionsProvider
import app.map2.SuggestSearch

class OzonMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, DEFAULT_STYLE) {
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A relayout with the same size, such as 1080x1920 to 1080x1920, does not fire the
        // callback.
        if (w != oldw || h != oldh) {
            onViewSizeChanged?.invoke(w, h)
        }
    }

    /**
     * Cleared at the start of every switch and on detach.
     */
    internal var currentMapController: MapClient? = null
    private var currentSuggestionsService: SuggestionsProvider? = null

    private val helper = MapHelper()
    /**
     * One instance is given to both the content view and the gesture overlay, so both fill the
     * container.
     */
    private val defaultLayoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT,
        Gravity.CENTER
    )
    var onViewSizeChanged: ((width: Int, height: Int) -> Unit)? = null

    internal companion object {

        const val DEFAULT_STYLE = 0

        /**
         * The content view is added first and the MapTouchView after it, so the overlay sits on
         * top and gets touches first. The controller is started and resumed only once both are
         * attached.
         */
        fun attachController(container: OzonMapView, controller: MapClient) {
            val viewToAttach = controller.contentView
            viewToAttach.layoutParams = container.defaultLayoutParams
            container.addView(viewToAttach)
            val gestureView = MapTouchView(container.context).apply {
                layoutParams = container.defaultLayoutParams
                mapView = controller.contentView
                gesturesInterceptor = controller.touchFilter
            }
            container.addView(gestureView)

            controller.onStart()
            controller.onResume()
        }
    }

    suspend fun switchNortaNex(
        nortaNexConfig: NortaNexConfig,
        useAllPoints: Boolean
    ) {
        // The old controller stays in a local for teardown, and the field is cleared. During the
        // switch, mapController throws instead of handing out a controller that is being
        // destroyed.
        val oldMapWrapper = currentMapController
        currentMapController = null

        // A tile URL together with useAllPoints selects MapContainer whatever the provider name
        // is. Otherwise the name decides, and MAPS also gives MapContainer.
        val newMapWrapper = when {
            nortaNexConfig.tileUrl != null && useAllPoints ->
                MapContainer(
                    context = context,
                    initParams = nortaNexConfig
                )

            else -> when (nortaNexConfig.name) {
                MapProviderName.YANDEX -> app.map2.MapScreenModel(
                    context = context
                )

                MapProviderName.GOOGLE -> app.map.MapContainer(
                    context = context
                )

                MapProviderName.MAPS -> MapContainer(
                    context = context,
                    initParams = nortaNexConfig
                )
            }
        }
        // The new controller already exists at this point. The old one is cleared, paused, stopped
        // and destroyed, and every child view, including its gesture overlay, is removed.
        if (oldMapWrapper != null) {
            oldMapWrapper.clear()
            oldMapWrapper.onPause()
            oldMapWrapper.onStop()
            oldMapWrapper.onDestroy()
            removeAllViews()
        }

        // This suspends until the new map reports ready. On cancellation, MapViewDisposer receives
        // this view and the new controller.
        suspendCancellableCoroutine {
            it.invokeOnCancellation(MapViewDisposer(this@OzonMapView, newMapWrapper as MapClient))
            // Only a MapContainer is attached here, before it is ready. Other controllers are
            // passed to MapViewAttachAndNotify with this view and the continuation.
            if (newMapWrapper is MapContainer) {
                attachController(this, newMapWrapper)
                newMapWrapper.runWhenMapReady(MapViewAttacher(this, newMapWrapper, it))
            } else {
                (newMapWrapper as InitializableMapController).runWhenMapReady(
                    MapViewAttachAndNotify(
                        mapView = this,
                        client = newMapWrapper,
                        continuation = it
                    )
                )
            } }

        // If the coroutine is cancelled while waiting above, this is not reached and the old
        // suggestions provider stays in place.
        currentSuggestionsService?.let {
            it.clear()
            it.onStop() }

        // Because this when has no else branch, every provider name needs its own suggestions
        // provider here.
        val suggestionsService = when (nortaNexConfig.name) {
            MapProviderName.YANDEX -> SuggestSearch()
            MapProviderName.GOOGLE -> PlacesSearchClient(context)
            MapProviderName.MAPS -> ScreenPresenter()
        }
        this.currentSuggestionsService = suggestionsService
        suggestionsService.onStart()
    }

    val mapController: MapClient
        get() = currentMapController ?: throw MapIsNotInitializedException()
    val suggestionsService: SuggestionsProvider
        get() = currentSuggestionsService ?: throw MapIsNotInitializedException()

    /**
     * This is the same teardown as in switchNortaNex, and it runs before the superclass
     * detaches.
     */
    override fun onDetachedFromWindow() {
        currentMapController?.let {
            it.clear()
            it.onPause()
            it.onStop()
            it.onDestroy()
            removeAllViews()
        }
        currentMapController = null
        currentSuggestionsService?.let {
            it.clear()
            it.onStop()
        }
        currentSuggestionsService = null
        super.onDetachedFromWindow()
    }
}
