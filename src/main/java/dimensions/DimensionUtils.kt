package dimensions

object DimensionUtils {
    fun dpToPx(dp: Int): Int = util.DimensionUtils.dpToPx(dp)
}
