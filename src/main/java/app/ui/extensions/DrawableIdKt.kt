package app.ui.extensions

import android.content.Context

internal fun resolveDrawableId(context: Context, name: String?): Int? {
    if (name == null) return null

    val packageName = context.applicationContext.packageName
    val id = context.resources.getIdentifier(name, "drawable", packageName)
    // getIdentifier returns 0 when no drawable has that name, and that case is mapped to null.
    return id.takeIf { it != 0 }
}

@JvmName("resolveDrawableIdOf")
internal fun Context.resolveDrawableId(name: String?): Int? = resolveDrawableId(this, name)
