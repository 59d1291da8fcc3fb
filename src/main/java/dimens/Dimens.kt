package dimens

import util.DimensionUtils

/** Density-independent pixels to pixels on this device. */
fun Int.dpToPx(): Int = DimensionUtils.dpToPx(this)
