package app.map.model

import android.graphics.Bitmap

/** What a placemark shows: nothing, a bitmap, or a view the provider draws itself. */
sealed class PlacemarkContent {
    object NoIcon : PlacemarkContent()
    data class BitmapIcon(val bitmap: Bitmap) : PlacemarkContent()
    object CustomIcon : PlacemarkContent()
}
