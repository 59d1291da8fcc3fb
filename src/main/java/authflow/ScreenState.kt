package authflow

/** What the sign-in host shows over its page: progress, the page, or an error with its message. */
sealed interface ScreenState {
    object Loading : ScreenState
    object Content : ScreenState
    data class Error(val message: String?, val reload: Boolean = false, val restriction: Boolean = false) : ScreenState
}
