package app.map.model

/** Map insets in pixels that the camera keeps its focus clear of (Mapbox's left, top, right, bottom order). */
data class FocusPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)
