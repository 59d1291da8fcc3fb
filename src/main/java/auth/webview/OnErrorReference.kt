/*
 * Handles a WebView main-page error: logs the message when present, then either ends the antibot
 * check as failed or puts the main screen into a technical error state.
 */
package auth.webview

import authflow.ScreenState
import logging.Logger

class OnErrorReference(
    private val receiver: WebViewViewModel
) : (String?) -> Unit {

    override fun invoke(errorMessage: String?) {
        errorMessage?.let { Logger.logError(it) }
        if (receiver.isAntibotWebView()) {
            receiver.authRouter.onAntibotFinished(false)
        } else {
            receiver.mainScreenContainer.setState(ScreenState.Error.TechnicalError)
        }
    }
}
