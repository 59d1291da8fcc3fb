package ext

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.rx2.tint as tintWith

/** A string of the view's context. */
fun View.getString(@StringRes stringId: Int): String = context.getString(stringId)

fun getDrawable(@DrawableRes drawableRes: Int, context: Context): Drawable? = ContextCompat.getDrawable(context, drawableRes)

/** Tints the drawable (a view's background) with the colour; a missing drawable is left alone. */
fun tint(drawable: Drawable?, @ColorInt color: Int) {
    drawable?.tintWith(color)
}
