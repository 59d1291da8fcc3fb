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
