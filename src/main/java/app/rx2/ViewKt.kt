/*
 * View and TextView extensions for strings, the keyboard, tinting, visibility and compound
 * drawables. The drawable helpers read compoundDrawablesRelative, indexed 0 start, 1 top, 2 end
 * and 3 bottom. They write all four slots back in one call with intrinsic bounds.
 */
package app.rx2

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

public fun View.getFormattedString(@StringRes stringId: Int, vararg formatArgs: Any): String {
    return context.getString(stringId, *formatArgs)
}

public fun View.hideKeyboard() {
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The flags value 0 requests no special hide behaviour; the view's window token identifies
    // which window's keyboard to close.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

public fun AppCompatTextView.tintDrawables(@ColorRes colorRes: Int) {
    // Every non-null compound drawable gets the same SRC_IN filter, which replaces its colours
    // with the resolved tint; empty slots are skipped through ?.
    this.compoundDrawablesRelative.forEach {
        it?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
    }
}

public fun ImageView.tintImage(@ColorRes colorRes: Int) {
    this.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
}

public fun setViewsVisible(flag: Boolean, vararg views: View) {
    views.forEach {
        // False uses GONE rather than INVISIBLE, so hidden views also give up their layout space.
        it.visibility = if (flag) View.VISIBLE else View.GONE
    }
}

public fun TextView.setTextOrHide(value: String?) {
    // Whitespace-only strings hide the view too, and the old text is cleared so it cannot show if
    // the view is made visible again.
    if (value.isNullOrBlank()) {
        this.text = ""
        visibility = View.GONE
    } else {
        this.text = value
        visibility = View.VISIBLE
    }
}

// A value of -1 keeps the drawable currently set at that position
public fun TextView.setRelativeDrawables(
    @DrawableRes startDrawable: Int = -1,
    @DrawableRes topDrawable: Int = -1,
    @DrawableRes endDrawable: Int = -1,
    @DrawableRes bottomDrawable: Int = -1
) {
    // For example, passing only endDrawable replaces slot 2 and keeps the other three. A resource
    // id that getDrawableCompat cannot load gives null, which clears that slot.
    val start = if (startDrawable != -1) context.getDrawableCompat(startDrawable) else compoundDrawablesRelative[0]
    val top = if (topDrawable != -1) context.getDrawableCompat(topDrawable) else compoundDrawablesRelative[1]
    val end = if (endDrawable != -1) context.getDrawableCompat(endDrawable) else compoundDrawablesRelative[2]
    val bottom = if (bottomDrawable != -1) context.getDrawableCompat(bottomDrawable) else compoundDrawablesRelative[3]
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}

/**
 * Replaces only the end slot and keeps the start, top and bottom drawables.
 */
public infix fun TextView.setEndDrawable(drawable: Drawable) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawablesRelative[0],
        compoundDrawablesRelative[1],
        drawable,
        compoundDrawablesRelative[3]
    )
}
