/*
 * Starts an intent's activity only when the package manager resolves it; otherwise it runs the
 * fallback, and a null context counts as unresolvable.
 */
package app.rx2

import android.content.Context
import android.content.Intent

fun Intent.canResolve(context: Context?): Boolean {
    return resolveActivity(context?.packageManager ?: return false) != null
}

fun Intent.startActivitySafely(context: Context?, onCannotStart: () -> Unit) {
    if (canResolve(context)) {
        context?.startActivity(this, null)
    } else {
        onCannotStart()
    }
}
