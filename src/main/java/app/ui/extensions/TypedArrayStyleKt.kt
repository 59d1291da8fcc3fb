/*
 * Builds a background from a TypedArray. The string attribute is tried as a gradient token name
 * first. The color attribute, or the default, is used only when that string is missing or matches
 * no gradient.
 */
package app.ui.extensions

import android.content.Context
import android.content.res.TypedArray
import app.gradient.DrawableBackground

fun TypedArray.readBackground(
    context: Context,
    bgStringIndex: Int,
    backgroundIndex: Int,
    defaultColor: Int
): DrawableBackground {
    val backgroundString = getString(bgStringIndex)
    val backgroundGradient = backgroundString?.run { findGradient(this) }

    return if (backgroundGradient != null) {
        backgroundGradient.toGradientBackground(context)
    } else {
        DrawableBackground.SolidColor(this.getColor(backgroundIndex, defaultColor))
    }
}
