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
    /*
     * The button tones that the ui.button presets and the design-system buttons read. The theme's
     * tokens name no button colours, so these are plain colours: each label stays readable on its
     * fill, and the pressed and disabled fills differ from the enabled ones.
     */
    val accent = Color(0xFF2F5BEA)
    val accentPressed = Color(0xFF1F3FA8)
    val onAccent = Color.White
    val neutral = Color(0xFFEEF0F3)
    val neutralPressed = Color(0xFFD9DDE3)
    val onNeutral = Color(0xFF1F2329)
    val disabled = Color(0xFFE6E8EB)
    val onDisabled = Color(0xFF8F959E)
    val negative = Color(0xFFFDECEC)
    val negativePressed = Color(0xFFF7CFCF)
    val onNegative = Color(0xFFD32F2F)

    class Background(private val palette: ColorPalette) {
        fun main(): Color = Color((palette.background.value as ColorValue).value.toULong())
    }
}

/** Reads the styles DsTheme provides; outside DsTheme it throws, as LocalDsColors does. */
@Composable
fun getColors(): ScreenColors = ScreenColors(LocalDsColors.current)
