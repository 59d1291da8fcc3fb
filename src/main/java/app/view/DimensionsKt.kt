/*
 * Context helpers for pixel conversion, compat color lookups, dimension lookup and an intent that
 * opens this app's system settings page; the overloads that take a context argument only forward
 * to the extensions.
 */
package app.view

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.provider.Settings
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import kotlin.math.ceil

/**
 * The result is rounded up, so density 1.5 with 3 dp gives ceil(4.5) = 5 px.
 */
fun Context.dpToPx(value: Number): Int = if (value == 0) 0
else ceil(resources.displayMetrics.density.toDouble().times(value.toDouble())).toInt()

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun getColorCompat(@ColorRes id: Int, context: Context): Int = context.getColorCompat(id)

fun Context.getColorStateListCompat(id: Int): ColorStateList? = ContextCompat.getColorStateList(this, id)
fun getColorStateListCompat(id: Int, context: Context): ColorStateList? = context.getColorStateListCompat(id)

fun Context.appSettingsIntent(): Intent = Intent(
    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
).setData(Uri.fromParts("package", packageName, null))

/**
 * A null context yields 0 instead of throwing.
 */
fun getDimensionPixelSizeCompat(@DimenRes resId: Int, context: Context?): Int = context?.resources?.getDimensionPixelSize(resId) ?: 0
