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
        // the antibot page leaves for the flow once the challenge is met
        if (receiver.isAntibotWebView()) receiver.authRouter.onAntibotFinished(true) else receiver.authRouter.handleUrl(url)
    }
}
