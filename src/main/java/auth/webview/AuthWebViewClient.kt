/*
 * Bridges WebView page events to three callbacks. Every navigation that has a URL goes to the
 * intercept callback instead of loading, and a main-frame load error goes to the error callback. A
 * finished page reports loaded only if no main-frame error arrived since that page started. The
 * hasError flag links onPageStarted, onReceivedError and onPageFinished in that order.
 */
package auth.webview

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AuthWebViewClient(
    onLoaded: OnLoadedReference,
    onInterceptUrl: InterceptUrlReference,
    onError: OnErrorReference
) : WebViewClient() {
    private val loadedCallback = onLoaded
    private val interceptUrlCallback = onInterceptUrl
    private val errorCallback = onError

    private var hasError = false

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // перехваченный url передаётся в колбэк и не загружается в WebView
        request?.url?.toString()?.let {
            interceptUrlCallback(it)
            // Returning true stops this WebView from loading the URL; a null request or URL
            // returns false and lets it load.
            return true
        }

        return false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        // Reset for each page so that an error on an earlier page does not block the loaded
        // callback for this one.
        hasError = false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (hasError.not()) loadedCallback()
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Не обрабатываем ошибки не основных запросов.
        if (request?.isForMainFrame != true) return

        // errorMessage is null when error is null, and the callback still fires with it.
        val errorMessage = error?.let { "Error code = ${it.errorCode}, description = ${it.description}, url = ${request?.url}" }
        hasError = true

        errorCallback(errorMessage)
    }
}
