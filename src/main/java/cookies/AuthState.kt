/*
 * Models authentication as idle or done, optionally carrying a token.
 */
package cookies

import ru.renlero.id.jalsano.data.models.AuthTokenDTO

sealed class AuthState {
    object Idle : AuthState()

    data class Done(val authToken: AuthTokenDTO? = null) : AuthState()
}
