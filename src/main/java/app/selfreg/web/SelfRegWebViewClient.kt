/*
 * Turns WebView page events into the three callbacks. A main-frame error sets errorReported and
 * reports details, which stops the loaded callback in the onPageFinished that follows.
 * onPageStarted clears the flag for the next load. Navigations with a URL are handed to the
 * intercept callback instead of being loaded by the WebView.
 */
package app.selfreg.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

internal class SelfRegWebViewClient(
    onLoaded: OnLoadedReference,
    onInterceptUrl: InterceptUrlReference,
    onError: OnErrorFunction
) : WebViewClient() {

    private var errorReported: Boolean = false
    private val errorCallback: (String?) -> Unit = onError
    private val loadedCallback: () -> Unit = onLoaded
    private val interceptUrlCallback: (String) -> Unit = onInterceptUrl

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        errorReported = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Failures of sub-resources such as images or scripts are ignored, so only the main
        // document can switch the screen to its error state.
        if (request == null || !request.isForMainFrame) return
        // Null when the error object is null, in which case the callback receives null.
        val details: String? = error?.let {
            "Error code = ${it.errorCode}, description = ${it.description}, url = ${request.url}"
        }
        errorReported = true
        errorCallback.invoke(details)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (!errorReported) {
            loadedCallback.invoke()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A request without a URL returns false and the WebView loads it itself. Otherwise
        // returning true cancels the WebView's own navigation, so the page changes only when
        // loadUrl is called, as in the fragment's OnNewUrl handler.
        val url = request?.url?.toString() ?: return false
        interceptUrlCallback.invoke(url)
        return true
    }
}
