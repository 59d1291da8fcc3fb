package app.maps.input

/** The map's gestures: which are on, and the listeners to let go. */
interface MapInputController {

    fun enableZoomGestures() {}

    fun enableRotateGestures() {}

    fun disableTilt() {}

    fun disableRotation() {}

    fun dispose()
}
