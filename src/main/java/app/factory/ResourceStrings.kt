/*
 * Resolves string, formatted string and plural resources through a held Android Context, so
 * callers need no Context of their own. Integer resource ids go to the Context methods, and
 * StringResource values go through the imported getString extension.
 */
package app.factory

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import app.rx2.getString
import app.text.id.StringResource

class ResourceStrings constructor(
    private val context: Context,
) {

    fun getString(@StringRes value: Int): String =
        context.getString(value)

    fun getString(@StringRes value: Int, vararg formatArgs: Any): String = getFormattedString(value, *formatArgs)

    fun getFormattedString(@StringRes stringRes: Int, vararg formatArgs: Any): String =
        context.getString(stringRes, *formatArgs)

    fun getResourceString(stringResource: StringResource): String = context.getString(stringResource)

    fun getFormattedResource(stringResource: StringResource, vararg formatArgs: Any): String =
        context.getString(stringResource, *formatArgs)

    /**
     * The quantity is passed twice: once to pick the plural form and once as the format argument,
     * so a placeholder such as %d shows the count. For example, quantity 3 picks the "other" form
     * in English and fills it with 3.
     */
    fun getPluralString(@PluralsRes pluralId: Int, quantity: Int): String =
        context.resources.getQuantityString(pluralId, quantity, quantity)
}
