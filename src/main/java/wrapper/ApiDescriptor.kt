package wrapper

import app.text.style.TitleSubtitleWrapperPreset

/**
 * The layout of an icon cell: its icon's style, its texts' styles, the gap after the icon and the
 * least cell height, in pixels.
 */
data class ApiDescriptor(
    val iconPreset: IconPreset,
    val titleSubtitleWrapperPreset: TitleSubtitleWrapperPreset,
    val gap: Int,
    val minHeight: Int,
) {
    /** [style] is the icon style token the cell gives its icon. */
    data class IconPreset(val style: String?)
}
