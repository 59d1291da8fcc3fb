package app.map.model

import android.graphics.Bitmap

/** What a placemark shows: nothing, a bitmap, or a view the provider draws itself. */
sealed class PlacemarkContent {
    object NoIcon : PlacemarkContent()
    data class BitmapIcon(val bitmap: Bitmap) : PlacemarkContent() {
        /** The id a map SDK caches this icon's image under: one per bitmap. */
        val cacheKey: String get() = "bitmap-" + System.identityHashCode(bitmap)
    }
    object CustomIcon : PlacemarkContent()
}
