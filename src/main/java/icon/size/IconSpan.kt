package icon.size

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import ui.layout.Boundary

/**
 * An icon inside a text label, at its [boundary]; a width and height above 0 size the drawable,
 * else it keeps its own bounds.
 */
class IconSpan(
    drawable: Drawable,
    width: Int,
    height: Int,
    val boundary: Boundary,
) : ImageSpan(drawable, ALIGN_BASELINE) {
    init {
        if (width > 0 && height > 0) drawable.setBounds(0, 0, width, height)
    }
}
