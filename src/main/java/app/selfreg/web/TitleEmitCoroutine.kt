/*
 * Emits a title-change event; null is allowed and passed on unchanged.
 */
package app.selfreg.web

suspend fun OnboardingViewModel.titleEmitCoroutine(title: String?) {
    mutableEvents.emit(
        WebViewEvent.OnNewTitle(title)
    )
}
