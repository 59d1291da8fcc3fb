/*
 * Turns a gradient token name into a drawable background. The name is looked up in a map built
 * once from the gradient tokens. The gradient's color tokens then become color ints and its
 * direction becomes a drawable orientation.
 */
package app.ui.extensions

import android.content.Context
import android.graphics.drawable.GradientDrawable
import app.gradient.DrawableBackground
import color.ColorToken
import color.GradientDirection
import color.GradientToken
import androidx.core.content.ContextCompat
import ru.renlero.android.ozonuikitcore.OzonGradient

/**
 * Built once when the file loads; if two tokens share a name, associateBy keeps the later one.
 */
private val gradientsByToken = GradientToken.values().associateBy { it.tokenName }

private val colorsByToken = ColorToken.values().associateBy { it.tokenName }

internal fun findGradient(gradientToken: String): OzonGradient? {
    // Only names starting with bg are trimmed, so trailing spaces are tolerated for those alone;
    // an unknown name gives null.
    val token = when {
        gradientToken.startsWith("bg") -> gradientToken.trim()
        else -> gradientToken
    }
    return gradientsByToken[token]?.gradient
}

internal fun OzonGradient.toGradientBackground(context: Context): DrawableBackground.GradientBackground {
    // Color tokens with no matching entry are dropped, so the array can be shorter than
    // colorTokens or even empty.
    val colors: List<Int> = colorTokens
        .mapNotNull { colorsByToken[it]?.colorRes }
        .map { ContextCompat.getColor(context, it) }
    // A null direction falls back to top to bottom.
    val direction: GradientDrawable.Orientation = when (this.direction ?: GradientDirection.TOP_BOTTOM) {
        GradientDirection.TOP_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
        GradientDirection.TR_BL -> GradientDrawable.Orientation.TR_BL
        GradientDirection.RIGHT_LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
        GradientDirection.BR_TL -> GradientDrawable.Orientation.BR_TL
        GradientDirection.BOTTOM_TOP -> GradientDrawable.Orientation.BOTTOM_TOP
        GradientDirection.BL_TR -> GradientDrawable.Orientation.BL_TR
        GradientDirection.LEFT_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
        GradientDirection.TL_BR -> GradientDrawable.Orientation.TL_BR
    }
    return DrawableBackground.GradientBackground(
        colors.toIntArray(),
        direction
    )
}
