/*
 * Holds one fixed set of component styles built from ColorTokens.Primary, with graphics also using
 * Secondary.
 */
package app.theme

class ComponentStyles {
    @JvmField val background = SolidColor(ColorTokens.Primary)

    @JvmField val graphic = GradientColors(ColorTokens.Primary, ColorTokens.Secondary)
    @JvmField val text = TintColor(ColorTokens.Primary)
}
