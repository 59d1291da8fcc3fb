/*
 * Holds the settings for laying out a main part and an addon part along one axis, with a default
 * for each: the side, the overall and per-part alignments, the gap, the minimum wrapper height and
 * the paddings. The secondary constructor takes the addon alignment before the main alignment and
 * the paddings before the rectangle padding, and it reorders them into the primary properties.
 */
package ui.layout

data class MainAddonSettings(
    val axis : Orientation = Orientation.HORIZONTAL,
    val addonSide : Boundary = Boundary.START,
    val alignment : Alignment = Alignment.LEADING,
    val mainAlignment: Alignment? = null,
    val addonAlignment: Alignment? = null,
    val gap: Int = 0,
    /** Minimum height of the whole wrapper. */
    val minWrapperHeight: Int = 0,
    val padding : RectPadding = RectPadding.Zero(),
    val mainPadding: Padding = Padding.NoPadding(),
    val addonPadding: Padding = Padding.NoPadding(),
        ) {
    /** The form the layout presets call: per-part alignments named by their vertical use. */
    constructor(
        axis: Orientation, addonSide: Boundary, alignment: Alignment,
        addonVerticalAlignment: Alignment?, mainVerticalAlignment: Alignment?,
        gap: Int, minWrapperHeight: Int, mainPadding: Padding, addonPadding: Padding, padding: RectPadding,
    ) : this(axis, addonSide, alignment, mainVerticalAlignment, addonVerticalAlignment, gap, minWrapperHeight, padding, mainPadding, addonPadding)
}
