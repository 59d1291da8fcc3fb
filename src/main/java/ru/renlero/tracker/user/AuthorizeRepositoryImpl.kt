/*
 * Sends the user's details to TrackerApi.authorize, blocking on each call and retrying failures
 * with delays taken from a FlatRetryStrategy.
 */
package ru.renlero.tracker.user

import ru.renlero.tracker.model.AuthorizeRequest
import ru.renlero.tracker.model.AuthorizeResponse
import ru.renlero.tracker.network.FlatRetryStrategy
import ru.renlero.tracker.network.RetryStrategy
import ru.renlero.tracker.network.TrackerApi

internal class AuthorizeRepositoryImpl(
    private val api: TrackerApi
) : AuthorizeRepository {

    private fun UserInfo.toRequest() = AuthorizeRequest(
        authToken = authToken,
        gaid = gaid,
        namespace = namespace,
        appsflyerId = appsflyerId,
        installId = installId,
        testId = testId,
        buildNumber = buildNumber,
        firebaseInstallId = firebaseInstallId,
        platformStore = platformStore,
        deviceModel = deviceModel,
        deviceOsVersion = osVersion
    )

    override fun authorize(info: UserInfo): AuthorizeResponse {
        val request = info.toRequest()
        val retryStrategy: RetryStrategy = FlatRetryStrategy()
        var lastException: Throwable? = null

        // The range is inclusive, so attempts = 3 gives four tries: the first plus three retries.
        for (attempt in 0..retryStrategy.attempts) {
            try {
                val response = api.authorize(request).execute().body()

                // A missing body throws IllegalArgumentException here, which the catch below
                // treats like any other failure.
                return requireNotNull(response)
            } catch (exception: Throwable) {
                exception.printStackTrace()

                // Matches the exact exception class, not its subclasses; a listed class aborts
                // without retrying.
                if (retryStrategy.nonRepeatableExceptions.contains(exception.javaClass)) {
                    throw exception
                }

                if (attempt < retryStrategy.attempts) {
                    // The delay is retryDelayStep times the multiplier for this attempt; no sleep
                    // follows the last try.
                    val sleepTime = retryStrategy.retryDelayStep * retryStrategy.nextAttemptMultiplier(attempt)

                    // An interrupt during the wait keeps the flag set and stops further tries.
                    try {
                        Thread.sleep(sleepTime.toLong())
                    } catch (interrupted: InterruptedException) {
                        Thread.currentThread().interrupt()
                        throw interrupted
                    }
                }

                lastException = exception
            }
        }

        // Reached after every try failed; rethrows the most recent failure.
        throw lastException!!
    }
}
