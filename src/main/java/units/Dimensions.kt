package units

import android.content.res.Resources
import util.DimensionUtils

/** dp to pixels with the system display density, as whole and as fractional pixels. */
object Dimensions {
    @JvmStatic
    fun toPx(dp: Int): Int = DimensionUtils.dpToPx(dp)

    @JvmStatic
    fun toPxFloat(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
