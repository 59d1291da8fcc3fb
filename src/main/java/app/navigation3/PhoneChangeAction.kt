package app.navigation3

/** The click action a ClickableTextSpan runs. */
typealias PhoneChangeAction = () -> Unit
