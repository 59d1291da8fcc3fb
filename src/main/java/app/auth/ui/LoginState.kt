package app.auth.ui

/** The entry page's submit: ready for input, or sending it. */
sealed interface LoginState {
    object Ready : LoginState
    object Loading : LoginState
}
