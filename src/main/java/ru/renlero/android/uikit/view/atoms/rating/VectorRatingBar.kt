package ru.renlero.android.uikit.view.atoms.rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes

/**
 * The design kit's vector star rating bar: the star is drawn from [starIcon] at [starSize] pixels a side
 * (see ui.rating.StarDrawableProvider).
 */
class VectorRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    @DrawableRes
    var starIcon: Int = 0

    var starSize: Float = 0f
}
