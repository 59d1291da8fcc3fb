/*
 * Parcelable fill descriptions that are applied to a GradientDrawable. Both variants write the
 * drawable's colors array, so callers treat solid and gradient fills the same way.
 */
package app.gradient

import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Описание фона для [GradientDrawable]
 * */
interface DrawableBackground : Parcelable {

    /**
     * Применить фон к [drawable]
     * */
    public fun applyTo(drawable: GradientDrawable)

    /**
     * Однотонный фон
     * */
    @Parcelize
    public class SolidColor(public val color: Int) : DrawableBackground {

        override fun applyTo(drawable: GradientDrawable) {
            // Two equal color stops give a uniform fill through the same colors array that a
            // gradient uses.
            val colors = intArrayOf(
                color,
                color,
            )
            drawable.colors = colors
        }
    }

    /**
     * Градиент
     * */
    @Parcelize
    public class GradientBackground(
        public val colors: IntArray,
        public val orientation: GradientDrawable.Orientation,
    ) : DrawableBackground {

        override fun applyTo(drawable: GradientDrawable) {
            drawable.colors = colors
            // Orientation is set only here. The solid variant leaves the drawable's existing
            // orientation as it was.
            drawable.orientation = orientation
        }
    }
}
