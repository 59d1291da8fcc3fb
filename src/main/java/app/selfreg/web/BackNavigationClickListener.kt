/*
 * Handles the toolbar back button for SelfRegWebFragment with a press-twice-to-exit rule. The
 * fragment first gets a chance to use the press for WebView history. Otherwise a first press sets
 * the fragment's backPressed flag for two seconds and shows an exit snackbar. A second press
 * inside that window calls finishAffinity on the activity.
 */
package app.selfreg.web

import android.os.Handler
import android.os.Looper
import android.view.View
import app.binding2.WebScreenBinding
import ru.renlero.flex.R
import ui.SnackbarState

internal class BackNavigationClickListener(
    private val fragment: SelfRegWebFragment,
    private val binding: WebScreenBinding
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = fragment.requireActivity()
        if (fragment.shouldInterceptBack()) return
        if (fragment.backPressed) {
            activity.finishAffinity()
        } else {
            val url: String? = binding.webView.url
            println(url)
            val handler = Handler(Looper.getMainLooper())
            // The reset runs on the main looper, so a second tap more than 2000 ms after the first
            // counts as a new first press.
            handler.postDelayed({ fragment.backPressed = false }, 2000) // 2 seconds

            fragment.backPressed = true
            val message = fragment.getString(R.string.toast_message_exit)
            val state = SnackbarState(message = message)
            fragment.snackbarProvider.showSnackbar(state)
        }
    }
}
