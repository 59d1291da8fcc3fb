package app.dimension

/** dp to pixels with the system display density. */
fun dp(value: Int): Int = util.DimensionUtils.dpToPx(value)
