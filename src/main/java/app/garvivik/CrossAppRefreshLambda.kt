/*
 * Suspend function object that runs refreshTokens for the session id it was built with.
 */
package app.garvivik

import kotlinx.coroutines.CoroutineScope

class CrossAppRefreshLambda(
    private val owner: app.garvivik.CrossAppAuthController,
    private val sessionId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.refreshTokens(requestSessionId = sessionId)
}
