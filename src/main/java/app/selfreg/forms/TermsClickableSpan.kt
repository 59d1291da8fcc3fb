/*
 * Opens the consent document when the agreement link is tapped. It builds a VIEW intent with
 * Custom Tabs extras, launches it only if some activity can resolve the URI, and otherwise shows a
 * snackbar through the fragment's snackbarProvider. The span also draws its text without an
 * underline, in a fixed color resource.
 */
package app.selfreg.forms

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import app.view.canResolve
import app.view.getColorCompat
import ru.renlero.flex.R
import ui.SnackbarState

internal class TermsClickableSpan(private val fragment: FormsFragment) : ClickableSpan() {

    override fun onClick(view: View) {
        val intent = Intent("android.intent.action.VIEW")
        // Custom Tabs toolbar color must be opaque
        val colorInt = getColorCompat(R.color.toolbarColor, fragment.requireActivity()) or (0xFF shl 24)
        val extra = Bundle()
        if (colorInt != null) {
            extra.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt)
        }

        // A session key holding a null binder marks the intent as a Custom Tabs request without a
        // bound session. A freshly built intent never already has it, so this branch always runs.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val tabSessionBundle = Bundle()
            tabSessionBundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(tabSessionBundle)
        }

        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.putExtras(Bundle())
        intent.putExtras(extra)
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val uri = Uri.parse(URL)
        // Resolution is checked on a copy that carries the URI, and the original intent receives
        // the data only when a handler exists.
        val resolveIntent = Intent(intent)
        resolveIntent.data = uri
        if (resolveIntent.canResolve(fragment.context)) {
            intent.data = uri
            ContextCompat.startActivity(fragment.requireContext(), intent, null)
        } else {
            fragment.apply {
                val state = SnackbarState(getString(R.string.error_no_apps_to_handle_intent))
                snackbarProvider.showSnackbar(state)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Replaces the default link styling with no underline and the ozBlue color instead of the
        // theme link color.
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(fragment.requireContext(), R.color.ozBlue)
    }

    private companion object{
        const val URL ="https://docs.example/legal/personal_data/consent.pdf"
    }
}
