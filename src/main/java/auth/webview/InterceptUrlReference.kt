package auth.webview

import logging.Logger

class InterceptUrlReference(
    private val receiver: WebViewViewModel
) : (String) -> Unit {
    /**
     * Nothing is logged without a current logger; routing still happens.
     */
    override fun invoke(url: String) {
        Logger.currentLogger()?.d("WEB_VIEW: intercepting url = $url")
        receiver.authRouter.handleUrl(url)
    }
}
