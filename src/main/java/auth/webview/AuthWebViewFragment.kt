/*
 * Hosts the authorization WebView. The fragment's root view is itself the WebView: it is
 * configured for JavaScript and DOM storage and given an AuthWebViewClient whose callbacks route
 * into the view model. While the view is started, it loads every URL request the view model emits.
 * The binding wrapping the WebView is kept past the view lifecycle: pause, resume, state saving
 * and restoring are forwarded to it, and it is destroyed in onDestroy or when a new view replaces
 * it. Cookie syncing is attached to the view tree lifecycle only when its period is nonzero.
 */
package auth.webview

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import app.auth.AppModules
import authui.WebViewBinding
import ru.renlero.flex.R

class AuthWebViewFragment : Fragment(R.layout.fragment_ozon_id_web) {
    /**
     * AuthViewModelFactory supplies this view model from the activity's DI component instead of
     * constructing it here.
     */
    private val viewModel: WebViewViewModel by viewModels { AuthViewModelFactory(this) }
    private var binding: WebViewBinding? = null

    /**
     * The binding outlives the view lifecycle and is released here, together with the
     * WebView, or when a recreated view replaces it.
     */
    override fun onDestroy() {
        binding?.secondaryWebView?.destroy()
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        binding?.secondaryWebView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding?.secondaryWebView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding?.secondaryWebView?.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout's root must be a WebView, otherwise this cast throws ClassCastException.
        val webView = view as WebView
        val binding = WebViewBinding(webView, webView)

        with(binding.secondaryWebView.settings) {
            domStorageEnabled = true
            javaScriptEnabled = true
            allowContentAccess = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Dark mode is set only when both FORCE_DARK and FORCE_DARK_STRATEGY are supported. It
            // follows the current night mode: a uiMode masked to UI_MODE_NIGHT_YES gives
            // FORCE_DARK_ON, and anything else, including a missing context, gives FORCE_DARK_OFF.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
                    val isNightMode = context?.resources?.configuration?.let {
                        it.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                    } ?: false
                    WebSettingsCompat.setForceDark(
                        /* settings = */ this,
                        /* forceDarkMode = */
                        if (isNightMode) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF,
                    )
                    WebSettingsCompat.setForceDarkStrategy(
                        /* settings = */ this,
                        /* darkStrategy = */ WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY,
                    )
                }
            }
        }

        // Each callback holds the view model, so WebView events act on state that survives
        // configuration changes.
        val interceptUrl = InterceptUrlReference(viewModel)
        val loaded = OnLoadedReference(viewModel)
        val error = OnErrorReference(viewModel)
        webView.webViewClient = AuthWebViewClient(
            onLoaded = loaded,
            onInterceptUrl = interceptUrl,
            onError = error
        )
        webView.webChromeClient = AuthWebChromeClient(this)

        // периодическая синхронизация cookie из WebView, если задан период
        val cookieSynchronizer = AppModules.component().webModule.webViewCookieSynchronizer.value
        // A lifetime of 0 turns syncing off. Otherwise the observer starts its loop on resume and
        // stops it on pause. Nothing is attached if no view tree lifecycle owner is found.
        if (cookieSynchronizer.lifetime != 0L) {
            webView.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(cookieSynchronizer.webViewLifecycleObserver)
        }

        val urlFlow = viewModel.urlFlow
        // Collection runs only while the view lifecycle is at least started, and it loads into the
        // local binding captured here, not the field.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            urlFlow.collect { request ->
                binding.secondaryWebView.loadUrl(request.url, request.additionalHeaders)
            }
        }

        // The previous view's WebView, if any, is destroyed before the field is replaced, so a
        // recreated view does not leave the old one alive.
        this.binding?.secondaryWebView?.destroy()
        this.binding = binding
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onViewCreated has set the new binding, so the saved state is restored
        // into the current WebView.
        savedInstanceState?.let { binding?.secondaryWebView?.restoreState(it) }
    }
}
