/*
 * Callable handed to SelfRegWebViewClient. For each intercepted URL it starts the view model's
 * urlCheckCoroutine in viewModelScope, then logs the URL.
 */
package app.selfreg.web

import androidx.lifecycle.viewModelScope
import app.logging2.Logger
import kotlinx.coroutines.launch

internal class InterceptUrlReference(
    private val receiver: OnboardingViewModel
) : (String) -> Unit {

    override operator fun invoke(url: String) {
        receiver.viewModelScope.launch { receiver.urlCheckCoroutine(url) }
        val message = "WEB_VIEW: intercepting url = $url"
        Logger.logRouter.i(message)
    }
}
