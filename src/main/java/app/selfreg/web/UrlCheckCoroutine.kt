/*
 * Turns a loaded URL into an event: the exact success URL yields Success, and any other URL yields
 * a new-URL event with the view model's headers.
 */
package app.selfreg.web

suspend fun OnboardingViewModel.urlCheckCoroutine(url: String) {
    when {
        url == "https://onboarding.example/courier-app/success" -> {
            mutableEvents.emit((WebViewEvent.Success))
        }
        else -> {
            UrlWithHeaders(url, additionalHeaders).let<UrlWithHeaders, WebViewEvent> { urlWithHeaders ->
                WebViewEvent.OnNewUrl(urlWithHeaders)
            }.let {
                mutableEvents.emit(it)
            }
        }
    }
}
