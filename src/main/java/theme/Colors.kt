package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorPalette
import app.theme.ThemeStyles
import app.ui.compose.LocalDsColors
import graphics.ColorValue

/** The colours a Compose screen reads under DsTheme, as getColors() hands them out. */
class ScreenColors(styles: ThemeStyles) {
    @JvmField val background = Background(styles.graphic)

    /** The screen background: main() is the colour the screen and its system bars are laid on. */
    class Background(private val palette: ColorPalette) {
        fun main(): Color = Color((palette.background.value as ColorValue).value.toULong())
    }
}

/** Reads the styles DsTheme provides; outside DsTheme it throws, as LocalDsColors does. */
@Composable
fun getColors(): ScreenColors = ScreenColors(LocalDsColors.current)
