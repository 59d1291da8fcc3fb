/*
 * Shows the URL from the extra_url intent extra in a WebView that fills the screen, with
 * JavaScript on and DOM storage and content access off, and uses that URL as the screen title next
 * to an up button.
 */
package app.customtabs

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.WebContentBinding
import ru.renlero.flex.R

class WebViewActivity : AppCompatActivity() {
    lateinit var binding: WebContentBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_webview, null, false)
            ?: throw NullPointerException("rootView")
        // The layout root must itself be a WebView, or this cast throws; the same instance fills
        // both binding slots.
        val webView = rootView as WebView
        binding = WebContentBinding(webView, webView, 1)
        setContentView(binding.view)
        val url = intent.getStringExtra("extra_url")
        binding.secondaryView.settings.apply {
            domStorageEnabled = false
            javaScriptEnabled = true
            allowContentAccess = false
        }
        binding.secondaryView.webViewClient = WebViewClient()
        // A missing extra loads nothing and leaves the title null.
        url?.let(binding.secondaryView::loadUrl)
        title = url
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
