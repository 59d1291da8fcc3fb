package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import ru.renlero.flex.R

/**
 * Resolves the colour and style tokens that server-driven atoms name ("textPrimary",
 * "graphicTertiary") to the app's resources of the same name in snake case (R.color.text_primary).
 * ActivityTracker keeps the started activities and the application, through which a style is
 * looked up without a context.
 */
object CellStyles {
    @JvmField val activities = mutableListOf<Activity>()
    @JvmField var application: Application? = null

    @ColorRes
    fun getColorRes(context: Context, attr: String?): Int? = resolve(context, attr, "color")

    @ColorRes
    fun resolveColorRes(context: Context, token: String?): Int? = getColorRes(context, token)

    @ColorInt
    fun resolveColor(context: Context, token: String?): Int? =
        getColorRes(context, token)?.let { ContextCompat.getColor(context, it) }

    /** A separator without a known colour token takes the default separator colour. */
    @ColorInt
    fun separatorColor(context: Context, token: String?): Int =
        resolveColor(context, token) ?: ContextCompat.getColor(context, R.color.layer_floor_2)

    @StyleRes
    fun resolveStyleRes(name: String?): Int? {
        val context = application ?: activities.lastOrNull() ?: return null
        return resolve(context, name?.replace('_', '.'), "style")
    }

    private fun resolve(context: Context, token: String?, type: String): Int? {
        if (token.isNullOrBlank()) return null
        val name = if (type == "style") token else token.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
        val id = context.resources.getIdentifier(name, type, context.packageName)
        return id.takeIf { it != 0 }
    }
}
