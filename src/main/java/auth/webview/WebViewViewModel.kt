/*
 * Supplies a web view with the current auth-flow item's url plus a fixed map of x-o3 headers built
 * at construction. Urls pass through a conflated channel, and UrlFlow wraps that channel's flow to
 * turn each url into a UrlRequest that shares the view model's header map. Unless the current item
 * is an antibot web view, the main-screen container is reset and given a listener that resends the
 * current url. onCleared removes that listener and clears the container's callback.
 */
package auth.webview

import androidx.lifecycle.ViewModel
import authflow.AuthFlowInteractor
import authdomain.ItemModel
import app.auth.CookieConfig
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import logging.Logger
import app.localization.Language
import provider.ProviderHolder
import screen.ScreenStateHolderContract
import java.util.LinkedHashMap

class WebViewViewModel(
    galroNexConfig: CookieConfig,
    internal val authRouter: AuthFlowInteractor,
    localization: ProviderHolder,
    internal val mainScreenContainer: ScreenStateHolderContract
) : ViewModel() {

    internal val urlFlow: UrlFlow

    /**
     * Conflated, so trySend never fails for lack of space, and a url not yet read is replaced by
     * the newer one.
     */
    private val requests = Channel<String>(Channel.CONFLATED)

    private val headers: LinkedHashMap<String, String>

    private val mainScreenListener: () -> Unit = {
        requests.trySend(authRouter.currentItem().url)
    }

    init {
        urlFlow = UrlFlow(requests.receiveAsFlow(), this@WebViewViewModel)
        // The language header is always the Russian code, because the when has only an else
        // branch.
        headers = linkedMapOf(
            "x-o3-language" to when (localization.provider) {
                else -> Language.Russian.code
            },
            "x-o3-app-name" to galroNexConfig.app.name,
            "x-o3-app-version" to galroNexConfig.appVersion
        )

        galroNexConfig.meshVersion?.let {
            headers.put("x-o3-meshversion", it)
        }
        galroNexConfig.abVariants?.let {
            headers.put("x-o3-ab-variants", it)
        }
        if (!isAntibotWebView()) {
            mainScreenContainer.reset()
            mainScreenContainer.addListener(mainScreenListener)
        }
        // Queues the initial url, which a listener resend would replace if it arrives before
        // anything collects.
        requests.trySend(authRouter.currentItem().url)
        val message = "WEB_VIEW: loading url = ${authRouter.currentItem().url}"
        Logger.getInstance()?.log(message)
    }

    override fun onCleared() {
        mainScreenContainer.setCallback(null)
        mainScreenContainer.removeListener(mainScreenListener)
    }

    fun isAntibotWebView() = authRouter.currentItem().type == ItemModel.Type.ANTIBOT_WEBVIEW

    // Turns each requested url into a request that carries the common headers.
    class UrlFlow internal constructor(
        private val requests: Flow<String>,
        private val viewModel: WebViewViewModel
    ) : Flow<UrlRequest> {
        override suspend fun collect(collector: FlowCollector<UrlRequest>) {
            requests.collect(UrlCollector(collector, viewModel))
        }

        private class UrlCollector(
            private val downstream: FlowCollector<UrlRequest>,
            private val viewModel: WebViewViewModel
        ) : FlowCollector<String> {
            override suspend fun emit(value: String) {
                downstream.emit(UrlRequest(value, viewModel.headers))
            }
        }
    }

    class UrlRequest(val url: String, val additionalHeaders: Map<String, String>)
}
