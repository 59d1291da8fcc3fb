package app.theme

import e1.b3_2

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
     * Every argument is wrapped by b3_2.c. The getters below cast .value back, so storing another
     * type there throws ClassCastException.
     */
    @JvmField val bgStyle = b3_2.c(bg)
    @JvmField val bgActiveStyle = b3_2.c(bgActive)
    @JvmField val graphicStyle = b3_2.c(graphic)
    @JvmField val graphicActiveStyle = b3_2.c(graphicActive)
    @JvmField val layerStyle = b3_2.c(layer)
    @JvmField val layerActiveStyle = b3_2.c(layerActive)
    @JvmField val textStyle = b3_2.c(text)
    @JvmField val textActiveStyle = b3_2.c(textActive)
    /**
     * graphicActive, layerActive and enabled have no typed getter. They are read through their
     * style fields.
     */
    @JvmField val enabled = b3_2.c(enabled)

    val bg: DarkColorScheme get() = bgStyle.value as DarkColorScheme
    val bgActive: LightColorScheme get() = bgActiveStyle.value as LightColorScheme
    val graphic: ColorPalette get() = graphicStyle.value as ColorPalette
    val layer: SurfacePalette get() = layerStyle.value as SurfacePalette
    val text: ButtonPalette get() = textStyle.value as ButtonPalette
    val textActive: TextPalette get() = textActiveStyle.value as TextPalette
}
