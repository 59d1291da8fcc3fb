/*
 * Connects a Google Play Services credential flow to an instant-login repository. request enables
 * login through EnableLoginCall, then saves the returned credential and turns save failures into
 * FlowEvent values. load and handleSaveError fall back to disabling instant login.
 * retrieveCredential and parseCredentialIntent log in with a stored or user-picked credential and
 * map the InstantLoginResponse to an AuthResult. Each *Call object runs through
 * IxbeToServiceLauncher on repository.ioDispatcher.
 */
package app.ixbeto

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.coroutines.IxbeToServiceLauncher
import app.logging3.Logger
import com.google.android.gms.auth.api.credentials.Credential as SmartlockCredential
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import ixbeto.AutoLoginCall
import ixbeto.CredentialLoginCall
import ixbeto.EnableLoginCall
import ixbeto.InstantLoginRepository
import ixbeto.SaveCredentialCall
import ru.renlero.id.jalsano.ixbeTo.data.Credential
import ru.renlero.id.jalsano.ixbeTo.data.NoOzonAccountsException
import ru.renlero.id.jalsano.ixbeTo.data.api.dto.InstantLoginResponse

class IxbeToService(
    private val application: Application,
    private val repository: InstantLoginRepository
) : RemoteConfigClient {
    override suspend fun request(
        action: String,
        token: String?,
        params: Map<String, String>?
    ): FlowEvent {
        // A null token is sent as an empty string. If enabling fails, the error is logged and the
        // flow resets without trying to save anything.
        val credential = try {
            IxbeToServiceLauncher.runIn(
                repository.ioDispatcher,
                { EnableLoginCall(repository, token.orEmpty(), action, params)() }
            )
        } catch (e: Exception) {
            Logger.logErrorThrowable(e)
            return FlowEvent.Reset
        }
        // A successful save yields Start. Any Throwable, including a resolvable one, is routed to
        // handleSaveError rather than rethrown.
        return try {
            IxbeToServiceLauncher.runIn(
                repository.ioDispatcher,
                { SaveCredentialCall(repository, credential)() }
            )
            FlowEvent.Start
        } catch (error: Throwable) {
            handleSaveError(error)
        }
    }

    /**
     * Any exception from the availability check counts as unavailable, so retrieveCredential
     * returns Pending instead of an error.
     */
    override fun available(): Boolean {
        return try {
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) ==
                ConnectionResult.SUCCESS
        } catch (e: Exception) {
            false
        }
    }

    /**
     * For any non-OK result code, instant login is disabled before false is returned.
     */
    override suspend fun load(resultCode: Int): Boolean {
        return if (resultCode == Activity.RESULT_OK) true
        else {
            persistCredentials()
            false
        }
    }

    /**
     * Requests the saved credential without user interaction and logs in with it.
     */
    suspend fun retrieveCredential(): AuthResult {
        return try {
            if (!available()) return AuthResult.Pending
            // A missing credential becomes a blank phone and password, which isIncomplete then
            // reports as an Error.
            val credential = repository.requestCredentials().credential?.let { Credential(phone = it.id, password = it.password.orEmpty()) } ?: Credential(phone = "", password = "")
            if (isIncomplete(credential)) return AuthResult.Error(
                Exception(
                "Incorrect user data"
            ))
            val response: InstantLoginResponse = IxbeToServiceLauncher.runIn(
                repository.ioDispatcher,
                { CredentialLoginCall(credential, false, repository)() }
            )
            return response.toResult()
        } catch (e: NoOzonAccountsException) {
            AuthResult.Cancelled
        } catch (e: ResolvableApiException) {
            AuthResult.ResolvableError(intentSender = e.resolution.intentSender)
        } catch (e: ApiException) {
            AuthResult.Pending
        } catch (e: Exception) {
            AuthResult.Error(e)
        }
    }

    suspend fun resetCredentials() {
        try {
            IxbeToServiceLauncher.runIn(
                repository.ioDispatcher,
                { AutoLoginCall(repository)() }
            )
        } catch (e: Exception) {
            Logger.logErrorThrowable(e)
        }
    }

    /**
     * Reads the Smart Lock credential chosen by the user from the result intent and logs in with it.
     */
    suspend fun parseCredentialIntent(data: Intent?): AuthResult {
        if (data === null) return AuthResult.Pending

        // A missing credential extra is treated the same as a missing intent and yields Pending.
        val smartlockCredential = data.getParcelableExtra<SmartlockCredential?>("com.google.android.gms.credentials.Credential") ?:
            return AuthResult.Pending

        val password = smartlockCredential.password ?: ""
        val credential = Credential(
            phone = smartlockCredential.id,
            password = password
        )
        // Here the flag passed to CredentialLoginCall is true, whereas retrieveCredential passes
        // false. Exceptions from this call are not caught and reach the caller.
        val response: InstantLoginResponse = IxbeToServiceLauncher.runIn(
            repository.ioDispatcher,
            { CredentialLoginCall(credential, true, repository)() }
        )
        return response.toResult()
    }

    suspend fun handleActivityResult(resultCode: Int, data: Intent?): AuthResult {
        when (resultCode) {
            Activity.RESULT_OK -> return parseCredentialIntent(data)
            Activity.RESULT_CANCELED -> return AuthResult.Error(Exception(
                "Smartlock account selection dialog is closed"
            ))
            // Result code 1001 first runs AutoLoginCall through resetCredentials, whose failures
            // are only logged, and then reports an Error.
            1001 -> {
                resetCredentials()
                return AuthResult.Error(Exception("Unexpected account is chosen"))
            }
        }
        return AuthResult.Error(Exception("Unexpected activity result code: $resultCode"))
    }

    private fun isIncomplete(credential: Credential): Boolean {
        return credential.phone.isBlank() || credential.password.isBlank()
    }

    private fun InstantLoginResponse.toResult(): AuthResult {
        val userToken = this.data.authToken
        val message = this.data.message
        return when {
            // Both isSuccess and a non-null token are needed for Success. For example, isSuccess
            // true with a null token and message "x" gives AuthErrorMessage("x"). With no message
            // either, the result is a generic Error.
            this.isSuccess && userToken != null ->
                AuthResult.Success(userToken, message)
            message != null -> AuthResult.AuthErrorMessage(message)
            else -> AuthResult.Error(Exception("Unexpected instant login response"))
        }
    }

    private suspend fun handleSaveError(error: Throwable): FlowEvent {
        Logger.logErrorThrowable(error)
        return when {
            error is ResolvableApiException ->
                FlowEvent.Launch(intentSender = error.resolution.intentSender)
            // This branch is chosen by matching the exception message text. Both it and the
            // fallback branch disable instant login. They differ only in returning Finish or
            // Reset.
            error is ApiException && error.message?.contains(
                "16: The save prompt is disabled for the current app"
            ) == true -> {
                persistCredentials()
                FlowEvent.Finish
            }
            else -> {
                persistCredentials()
                FlowEvent.Reset
            }
        }
    }

    /**
     * A failure to disable is logged and swallowed, so load and handleSaveError still return their
     * result.
     */
    private suspend fun persistCredentials() {
        repository.disableInstantLogin()
            .onFailure(Logger::logErrorThrowable)
    }
}
