/*
 * Results of a credential step that IxbeToFlow.handleEvent branches on. Only Success, Error,
 * AuthErrorMessage and ResolvableError carry data, ResolvableError holding an IntentSender.
 */
package app.ixbeto

import android.content.IntentSender
import ru.renlero.id.jalsano.data.models.AuthTokenDTO

sealed interface AuthResult {
    data class Success(val authTokenDTO: AuthTokenDTO, val message: String?) : AuthResult
    object Pending : AuthResult
    data class Error(val exception: Exception) : AuthResult
    object Cancelled : AuthResult
    data class AuthErrorMessage(val message: String) : AuthResult
    data class ResolvableError(val intentSender: IntentSender) : AuthResult
}
