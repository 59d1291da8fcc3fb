package ui.layout

/** The names the layout presets give the main and add-on paddings along the axis ([Padding]). */
object ContentPadding {
    fun NoPadding(): Padding = Padding.NoPadding()

    fun SymmetricPadding(padding: Int): Padding = Padding.startEnd(padding)
}

/** The presets' name for the wrapper's [Orientation]. */
typealias Axis = Orientation
