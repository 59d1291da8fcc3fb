package authflow

/** What the sign-in host shows over its page: progress, the page, or one of its error states. */
sealed interface ScreenState {
    object Loading : ScreenState
    object Content : ScreenState

    sealed interface Error : ScreenState {
        /** An antibot page failed; [details] is the code the user can copy. */
        data class Antibot(val details: String?) : Error
        object TechnicalError : Error
        /** The service's message, unless hidden. */
        data class DetailedError(val message: String?, val isMessageHidden: Boolean = false) : Error
        /** A page of the service's own, with no title and no retry. */
        data class Custom(val message: String?) : Error
        object NoConnection : Error
    }
}
