/*
 * Top-level forms of the context, intent, view and drawable extension helpers. Each one moves the
 * receiver into the argument list and forwards to the extension.
 */
package app.rx2

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import app.view.getColorCompat

/**
 * The forms of the context and intent helpers that callers write with every argument in brackets.
 */
fun getColor(@ColorRes colorRes: Int, context: Context): Int = context.getColorCompat(colorRes)

fun canResolve(context: Context?, intent: Intent): Boolean = intent.canResolve(context)

fun startActivitySafely(intent: Intent, context: Context?, onCannotStart: () -> Unit) =
    intent.startActivitySafely(context, onCannotStart)

/**
 * The * spreads the format arguments, so the extension gets them one by one rather than as a
 * single array.
 */
fun getFormattedString(view: android.view.View, @androidx.annotation.StringRes stringId: Int, vararg formatArgs: Any): String =
    view.getFormattedString(stringId, *formatArgs)

/**
 * Returns the same as getColor above; both go through getColorCompat.
 */
fun resolveColor(@ColorRes colorRes: Int, context: Context): Int = context.getColorCompat(colorRes)

fun android.graphics.drawable.Drawable.tint(@androidx.annotation.ColorInt color: Int) = DrawableUtils.tint(this, color)

fun getDrawable(@androidx.annotation.DrawableRes drawableRes: Int, context: Context): android.graphics.drawable.Drawable? =
    androidx.core.content.ContextCompat.getDrawable(context, drawableRes)

/**
 * Unlike the dpToPx that takes a resource id first, this one passes a raw value to Context.dpToPx.
 */
fun dpToPx(context: Context, value: Int): Int = context.dpToPx(value)
