package app.auth.ui

/** What the entry page's user asks of its view model ([EntryViewModel.handleEvent]). */
sealed interface AuthEvents {
    /** Go on to the operator's phone check; [action] is the tapped button's tag. */
    data class ShowPhoneVerification(val action: String) : AuthEvents
}
