package app.map.model

import android.graphics.PointF
import java.util.UUID

/**
 * A fresh random id is made for each construction unless one is passed, while copy() keeps the
 * existing id.
 */
data class MapPlacemark(
    val coordinates: GeoPoint,
    val content: PlacemarkContent,
    val userData: Any? = null,
    val id: String = UUID.randomUUID().toString(),
    val contentAnchor: PointF = PointF(0.5f, 0.5f),
    val flat: Boolean = false,
    val draggable: Boolean = false,
    val visible: Boolean = true,
    val alpha: Float = 1f,
    val zIndex: Float = 0f,
    val azimuth: Float = 0f,
    val onTap: (() -> Unit)? = null,
    val onDragStart: (() -> Unit)? = null,
    val onDragMove: ((GeoPoint) -> Unit)? = null,
    val onDragEnd: (() -> Unit)? = null,
    /** Kept in place on the screen while the camera moves (the user's own marker). */
    val isTrackingCamera: Boolean = false,
)
