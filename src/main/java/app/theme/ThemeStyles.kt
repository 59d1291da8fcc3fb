package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

class ThemeStyles(
    bg: DarkColorScheme,
    bgActive: LightColorScheme,
    graphic: ColorPalette,
    graphicActive: ComponentColors,
    layer: SurfacePalette,
    layerActive: AccentPalette,
    text: ButtonPalette,
    textActive: TextPalette,
    enabled: Boolean
) {
    /**
     * Every argument is wrapped by mutableStateOf. The getters below cast .value back, so storing another
     * type there throws ClassCastException.
     */
    @JvmField val bgStyle = mutableStateOf(bg)
    @JvmField val bgActiveStyle = mutableStateOf(bgActive)
    @JvmField val graphicStyle = mutableStateOf(graphic)
    @JvmField val graphicActiveStyle = mutableStateOf(graphicActive)
    @JvmField val layerStyle = mutableStateOf(layer)
    @JvmField val layerActiveStyle = mutableStateOf(layerActive)
    @JvmField val textStyle = mutableStateOf(text)
    @JvmField val textActiveStyle = mutableStateOf(textActive)
    /**
     * graphicActive, layerActive and enabled have no typed getter. They are read through their
     * style fields.
     */
    @JvmField val enabled = mutableStateOf(enabled)

    val bg: DarkColorScheme get() = bgStyle.value as DarkColorScheme
    val bgActive: LightColorScheme get() = bgActiveStyle.value as LightColorScheme
    val graphic: ColorPalette get() = graphicStyle.value as ColorPalette
    val layer: SurfacePalette get() = layerStyle.value as SurfacePalette
    val text: ButtonPalette get() = textStyle.value as ButtonPalette
    val textActive: TextPalette get() = textActiveStyle.value as TextPalette
    /** The icon palette, as callers name it: the twenty textActive tones. */
    val icon: TextPalette get() = textActive

    /** The background tones, as the menu list reads them. */
    fun background(): Background = Background(graphic)

    /** primary() is the fill of a block laid on the screen background: the palette's card fill. */
    class Background(private val palette: ColorPalette) {
        fun primary(): Color = Color(palette.getCardFill().toULong())
    }
}
