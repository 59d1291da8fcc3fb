/*
 * Handles a finished page load: an antibot page runs the view model's onAntibotPageLoaded in a
 * coroutine on viewModelScope, and any other page notifies the main screen container.
 */
package auth.webview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnLoadedReference(
    private val receiver: WebViewViewModel
) : () -> Unit {
    override fun invoke() {
        if (receiver.isAntibotWebView()) {
            receiver.viewModelScope.launch { receiver.onAntibotPageLoaded() }
        } else {
            receiver.mainScreenContainer.onPageLoaded()
        }
    }
}
