/*
 * Web screen events: load a URL, change the title, or signal success.
 */
package app.selfreg.web

sealed class WebViewEvent {
    data class OnNewUrl(val urlWithHeaders: UrlWithHeaders) : WebViewEvent()
    data class OnNewTitle(val title: String?) : WebViewEvent()
    object Success : WebViewEvent()
}
