package app.theme

import com.google.crypto.tink.shaded.protobuf.h1_2

class ComponentStyles {
    @JvmField val background = SolidColor(ColorTokens.Primary)

    /**
     * Initializers and init run in declaration order, so this runs after background and before
     * graphic and text.
     */
    init {
        // clear and detector instances are created here but not kept
        h1_2()
        Detector()
    }

    @JvmField val graphic = GradientColors(ColorTokens.Primary, ColorTokens.Secondary)
    @JvmField val text = TintColor(ColorTokens.Primary)
}
