package app.text.style

/** Text styles of a title and its subtitle, and the gap between them in pixels. */
data class TitleSubtitleWrapperPreset(
    val title: SmartLabelPreset = TextAppearancePresets.COMPACT_500_MEDIUM,
    val subtitle: SmartLabelPreset = TextAppearancePresets.COMPACT_400_SMALL,
    val gap: Int = 0,
)
