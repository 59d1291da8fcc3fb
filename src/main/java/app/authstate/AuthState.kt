/*
 * Represents a closed auth state whose optional reason is either a success carrying a token or an
 * empty outcome.
 */
package app.authstate

import ru.renlero.id.jalsano.data.models.AuthTokenDTO

sealed class AuthState {

    data class Close(val reason: Outcome? = null) : AuthState() {
        sealed class Outcome {
            data class Success(val token: AuthTokenDTO) : Outcome()
            object Empty : Outcome()
        }
    }
}
