/*
 * Fragment extensions that resolve a color or drawable resource through ContextCompat and return
 * null instead of failing when the fragment has no context.
 */
package app.support

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.getColorOrNull(@ColorRes colorRes: Int): Int? =
    context?.let { ContextCompat.getColor(it, colorRes) }

fun Fragment.getDrawableOrNull(@DrawableRes drawableRes: Int): Drawable? =
    context?.let { ContextCompat.getDrawable(it, drawableRes) }
