package ozon.maps.logo

import android.view.View
import app.map.model.LogoPosition
import app.maps.controller.MapController
import app.maps.input.MapInputController
import mapobjects.MapObjectList
import maptheme.MapThemeListener

/** One map provider's screen: its view, camera, gestures, placemarks and look, and the view's lifecycle. */
interface MapScreen {

    val contentView: View

    val mapController: MapController

    val mapUi: MapThemeListener

    val inputHandler: MapInputController

    val mapObjects: MapObjectList

    val touchFilter: GesturesInterceptor

    fun runWhenMapReady(onMapReady: () -> Unit)

    fun setLogoAlignment(position: LogoPosition)

    fun clear()

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun onLowMemory()
}
