package auth.webview

import authflow.ScreenState

/** The antibot page is up: it is shown until the user has met the challenge and the page leaves for the flow. */
internal suspend fun WebViewViewModel.onAntibotPageLoaded() {
    mainScreenContainer.setState(ScreenState.Content)
}
