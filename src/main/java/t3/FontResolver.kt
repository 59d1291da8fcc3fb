package t3

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/** Loads a font resource as a Typeface; a font that doesn't load gives the default typeface. */
object FontResolver {
    @JvmStatic
    fun resolve(@FontRes font: Int, context: Context): Typeface =
        runCatching { ResourcesCompat.getFont(context, font) }.getOrNull() ?: Typeface.DEFAULT
}
