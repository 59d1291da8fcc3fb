/*
 * Awaits any pending initialization, then returns the token request's Result.
 */
package app.push.core

import app.request.coroutines.awaitResult

internal suspend fun serviceLookupLambda(
    client: PushClient,
): Result<Unit> {
    client.initJob?.join()
    return PushClient.getToken().awaitResult()
}
