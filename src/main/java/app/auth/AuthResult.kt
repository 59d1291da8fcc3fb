/*
 * Auth outcome: logged in with a token and optional deep link, or logged out.
 */
package app.auth

import ru.renlero.id.jalsano.data.models.AuthTokenDTO

sealed interface AuthResult {
    data class LoggedIn(val authToken: AuthTokenDTO, val redirectDeeplink: String? = null) : AuthResult
    object LoggedOut : AuthResult
}
