package auth.otp

/** The sign-in code screen's fragment, under the name that its collectors take. */
typealias ContextProvider = AuthOtpScreen
