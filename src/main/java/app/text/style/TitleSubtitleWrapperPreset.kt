package app.text.style

/**
 * Text styles of a title and its subtitle, the gap between them in pixels, and the least height of
 * the control that shows them.
 */
data class TitleSubtitleWrapperPreset(
    val title: SmartLabelPreset = TextAppearancePresets.COMPACT_500_MEDIUM,
    val subtitle: SmartLabelPreset = TextAppearancePresets.COMPACT_400_SMALL,
    val gap: Int = 0,
    val dimensions: Dimensions = Dimensions(SizeSpec(0)),
) {
    data class Dimensions(val sizeSpec: SizeSpec)

    data class SizeSpec(val minHeightDp: Int)
}
