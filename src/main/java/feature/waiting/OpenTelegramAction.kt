/*
 * Button action that opens the fixed support URL in a Custom Tab with the toolbar colour, or shows
 * a snackbar when no app can open it.
 */
package feature.waiting

import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import app.view.canResolve
import app.view.getColorCompat
import ui.SnackbarState
import ru.renlero.flex.R

class OpenTelegramAction(private val fragment: WaitingFragment) : () -> Unit {
    override fun invoke() {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(getColorCompat(R.color.toolbarColor, fragment.requireActivity()))
        val customTabsIntent = builder.build()
        val uri = Uri.parse("https://t.me/example_support")
        val intent = Intent(customTabsIntent.intent).setData(uri)
        // The check runs on a copy of the Custom Tabs intent with the URI set, so launchUrl runs
        // only when some app resolves it.
        if (intent.canResolve(fragment.context)) {
            customTabsIntent.launchUrl(fragment.requireContext(), uri)
        } else {
            val message = fragment.getString(R.string.error_no_apps_to_handle_intent)
            fragment.snackbarProvider.showSnackbar(SnackbarState(message))
        }
    }
}
