package util

import android.content.res.Resources
import kotlin.math.roundToInt

/** Converts dp to pixels with the system display density. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun toPixels(dp: Int): Int = dpToPx(dp)
}
