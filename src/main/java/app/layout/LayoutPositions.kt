package app.layout

/** Where the two-child placement blocks put their children: the first at main, the second at addon. */
data class LayoutPositions(val mainX: Int, val mainY: Int, val addonX: Int, val addonY: Int)
