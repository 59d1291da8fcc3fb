package app.support

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/**
 * The fragment resource helpers in the form callers name them, with the fragment as first argument.
 */
object FragmentResources {
    fun drawableOrNull(fragment: Fragment, @DrawableRes resId: Int): Drawable? = fragment.getDrawableOrNull(resId)

    fun getDrawableOrNull(fragment: Fragment, @DrawableRes resId: Int): Drawable? = fragment.getDrawableOrNull(resId)

    fun colorOrNull(fragment: Fragment, @ColorRes resId: Int): Int? = fragment.getColorOrNull(resId)
}
