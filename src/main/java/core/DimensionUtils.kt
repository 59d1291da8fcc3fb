package core

object DimensionUtils {
    fun dp(value: Int): Int = util.DimensionUtils.dpToPx(value)
}
