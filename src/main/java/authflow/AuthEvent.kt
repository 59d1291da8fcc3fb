package authflow

/** What went wrong on a sign-in page, as its screen shows it. */
sealed interface AuthEvent {
    sealed interface Error : AuthEvent {
        /** The service refused the request; [reason] is its code, shown to copy for support. */
        data class Blocked(val reason: String?) : Error
        data class Unknown(val code: Int) : Error
    }
}
