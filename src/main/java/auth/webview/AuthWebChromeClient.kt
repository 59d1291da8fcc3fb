/*
 * Copies the web page's title into the flow host's toolbar.
 */
package auth.webview

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import di2.DiModuleProvider
import screen.ToolbarTitleState

/** The sign-in web page's title goes to the flow host's toolbar. */
class AuthWebChromeClient(private val fragment: Fragment) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        // The title is skipped when the fragment is detached or its activity is not a
        // DiModuleProvider.
        val host = fragment.activity as? DiModuleProvider ?: return
        // A null or empty title falls back to the resource title.
        host.diComponent().getUseCases().toolbarTitleState.title.value =
            if (title.isNullOrEmpty()) ToolbarTitleState.TitleState.TitleFromResource else ToolbarTitleState.TitleState.TitleText(title)
    }
}
