package app.auth

/** The result handed to the account data listeners: the sign-in result. */
typealias AccountData = LoginResult
