/*
 * Four states of one authorization attempt; only Authorized carries a token.
 */
package app.garvivik

import ru.renlero.id.jalsano.data.models.AuthTokenDTO

sealed class AuthState {
    object Idle : AuthState()
    object Loading : AuthState()
    class Authorized(val authToken: AuthTokenDTO) : AuthState()
    object Failed : AuthState()
}
