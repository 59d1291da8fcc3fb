package app.rx2

import android.content.Context
import androidx.annotation.DimenRes

/** A dimension resource in pixels. */
fun dpToPx(@DimenRes dimenRes: Int, context: Context): Int = context.resources.getDimensionPixelSize(dimenRes)
