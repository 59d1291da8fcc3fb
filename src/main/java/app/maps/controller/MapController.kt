package app.maps.controller

import app.map.model.CameraPosition2
import app.map.model.CameraPositionUpdate
import app.map.model.FocusPadding
import app.map.model.LatLngBounds2

/** A map's camera: where it looks, the padding of the focused area, and the moves made by the app or the user. */
interface MapController {

    var cameraMoveListener: ((CameraPositionUpdate) -> Unit)?

    var focusPadding: FocusPadding

    fun cameraPositionFor(bounds: LatLngBounds2): CameraPosition2

    fun getCameraPosition2(): CameraPosition2

    fun moveCameraAnimated(position: CameraPosition2, duration: Float, callback: ((Boolean) -> Unit)?)

    fun setCameraPosition(position: CameraPosition2)

    fun dispose()
}
