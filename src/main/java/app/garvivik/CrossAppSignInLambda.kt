package app.garvivik

import kotlinx.coroutines.CoroutineScope

/**
 * Запрашивает кросс-токен для сессии без данных запроса и открывает экран авторизации.
 */
class CrossAppSignInLambda(
    private val owner: CrossAppAuthController,
    private val sessionId: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * The token response is ignored. The auth screen opens whether the request succeeds or not.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        owner.actionAuthRepository.requestCrossAppToken(sessionId, null)
        owner.handleAction(AuthState.Failed)
    }
}
