package app.rx2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.view.getColorCompat

/**
 * The colour of this colour resource id in [context].
 */
fun Int.getColor(context: Context): Int = context.getColorCompat(this)

/**
 * The drawable of this drawable resource id in [context].
 */
fun Int.getDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

/**
 * The size in pixels of this dimension resource id in [context]; 0 when [context] is null.
 */
fun Int.getDimensionPixelSize(context: Context?): Int = context?.resources?.getDimensionPixelSize(this) ?: 0
