package app.theme

import androidx.compose.ui.graphics.Color
import runtime.ServiceHandle

/**
 * The twenty icon tones of [ThemeStyles], each held as ThemeColors.toColor builds it from a raw
 * long, like the other palettes.
 */
class TextPalette(vararg tones: Long) {
    @JvmField val tones: List<ServiceHandle> = tones.map { ThemeColors.toColor(it) }

    /**
     * The icon colours callers name. Nothing in the code says which of the twenty tones they are,
     * so they are plain readable greys, the same in both themes: primary darker, secondary lighter.
     */
    val primary: Color get() = Color(0xFF505050)
    val secondary: Color get() = Color(0xFF8A8A8A)
}
