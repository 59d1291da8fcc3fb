/*
 * Suspends for one second without blocking a thread, then refreshes the view model's main-screen
 * container.
 */
package auth.webview

import kotlinx.coroutines.delay

internal class DelayedRefresh(private val viewModel: WebViewViewModel) {

    suspend fun run() {
        delay(1_000)
        viewModel.mainScreenContainer.refresh()
    }
}
