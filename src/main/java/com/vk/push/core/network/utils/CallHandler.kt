package com.vk.push.core.network.utils

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.network.exception.VkpnsRequestWithErrorBodyException
import http.ContinuationCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Response

internal suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    val callback = ContinuationCallback(this, continuation)

    FirebasePerfOkHttpClient.enqueue(this, callback)

    // Cancelling the coroutine hands control to the callback so the enqueued call is cancelled
    // too.
    continuation.invokeOnCancellation(callback)
}

/**
 * Executes a network call and parses the response body safely.
 *
 * @param T The parsed result type.
 * @param parseSuccess Function to parse the success body into [T].
 * @return [Result<T>] wrapping either the parsed result or an exception.
 */
internal suspend fun <T> Call.handleCall(
    parseSuccess: (body: String) -> T
): Result<T> = try {
    val response = await()

    // Reading the body is blocking I/O, so it runs on the IO dispatcher; a missing body becomes
    // "".
    val body = withContext(Dispatchers.IO) {
        response.body?.string().orEmpty()
    }

    when {
        // An error body is checked before the HTTP status, so it fails the call even on a 2xx
        // response.
        body.hasErrorBody() -> {
            val errorResponse = body.parseErrorResponse()

            Result.failure(
                VkpnsRequestWithErrorBodyException(
                    message = errorResponse.toString(),
                    code = errorResponse.code,
                )
            )
        }

        response.isSuccessful -> Result.success(parseSuccess(body))

        else -> Result.failure(
            VkpnsRequestException(
                code = response.code,
                message = response.message
            )
        )
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    // Network errors and exceptions thrown by parseSuccess become a failed Result instead of
    // propagating.
    Result.failure(e)
}
