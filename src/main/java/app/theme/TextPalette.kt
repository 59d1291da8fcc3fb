package app.theme

import runtime.ServiceHandle

/**
 * The twenty icon tones of [ThemeStyles], each held as ThemeColors.toColor builds it from a raw
 * long, like the other palettes.
 */
class TextPalette(vararg tones: Long) {
    @JvmField val tones: List<ServiceHandle> = tones.map { ThemeColors.toColor(it) }
}
