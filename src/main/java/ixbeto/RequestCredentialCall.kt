/*
 * Asks the credential client for a saved credential, allowing password login and ID tokens. It
 * waits for the answer synchronously and then resumes the suspended caller with it.
 */
package ixbeto

import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Класс для обработки запроса
 * креденшелов
 */
internal class RequestCredentialCall(
    private val repository: InstantLoginRepository
) {
    suspend operator fun invoke(): CredentialRequestResponse = suspendCoroutine { continuation ->
        val client = repository.dataSource.client

        val request =
            CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .setIdTokenRequested(true)
                .build()

        val rr = client.request(request)
        try {
            // Tasks.await blocks for at most one second. A timeout or an interruption reaches the
            // generic catch, which resumes the caller with that exception.
            val credentialRequestResponse = Tasks.await(rr, 1, TimeUnit.SECONDS)
            continuation.resume(credentialRequestResponse)
        } catch (e: ExecutionException) {
            // The wrapper is unwrapped, so the caller gets the task's own failure. A null cause
            // makes requireNotNull throw instead.
            continuation.resumeWithException(requireNotNull(e.cause))
        } catch (e: Exception) {
            continuation.resumeWithException(e)
        }
    }
}
