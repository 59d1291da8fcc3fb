package core

/** dp to px, as the atoms call it. */
object DimensionUtils {
    fun dp(value: Int): Int = util.DimensionUtils.dpToPx(value)
}
