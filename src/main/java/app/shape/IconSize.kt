package app.shape

/**
 * Size steps of an icon in a design-system add-on, in dp: the box the icon sits in, the icon
 * itself, the border drawn around the box and the padding of a label badge.
 */
enum class IconSize(val boxSize: Float, val iconSize: Float, val borderWidth: Float, val labelPadding: Float) {
    SIZE_400(32f, 20f, 2f, 4f),
    SIZE_500(40f, 24f, 2f, 6f),
    SIZE_600(48f, 28f, 2f, 8f),
}
