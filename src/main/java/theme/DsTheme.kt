package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The design system's colours as the Compose screens read them under DsTheme ([getColors]). */
object DsTheme {
    class Palette(val accent: Color, val base: Color)

    class Colors(private val colors: ScreenColors) {
        fun text(): Text = Text(colors)
    }

    class Text(private val colors: ScreenColors) {
        fun primary(): Color = colors.onNeutral
    }

    @Composable
    fun palette(): Palette = getColors().let { Palette(it.accent, it.neutralPressed) }

    @Composable
    fun colors(): Colors = Colors(getColors())
}
