package app.auth

import ru.renlero.id.jalsano.data.models.AuthTokenDTO

/**
 * Token and deeplink are optional; nothing here ties them to isSignedIn.
 */
data class LoginResult(
    val isSignedIn: Boolean,
    val authTokenDTO: AuthTokenDTO? = null,
    val redirectDeeplink: String? = null
)

/** The sign-in was given up by the user. */
val AuthCancelled = LoginResult(isSignedIn = false)

/** The sign-in failed. */
val AuthFailed = LoginResult(isSignedIn = false)
