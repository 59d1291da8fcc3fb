package units

/** This many dp in pixels at the display's density. */
val Int.dp: Int
    get() = Dimensions.toPx(this)
