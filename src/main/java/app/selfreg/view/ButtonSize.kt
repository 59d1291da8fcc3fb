package app.selfreg.view

/** The self-registration buttons' size scheme, chosen by the `btnSize` attribute's id; 0 is the default size. */
enum class ButtonSize(val id: Int, val textSize: Int, val minHeightDp: Int) {
    MEDIUM(0, 16, 48),
}
