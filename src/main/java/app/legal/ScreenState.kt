package app.legal

/** What the legal links screen asks of its view model: each link, the retry and back. */
sealed class ScreenState {
    object Content : ScreenState()
    object Empty : ScreenState()
    object Failure : ScreenState()
    object Idle : ScreenState()
    object Loading : ScreenState()
    object Offline : ScreenState()
    object Refreshing : ScreenState()
    object Retry : ScreenState()
}
