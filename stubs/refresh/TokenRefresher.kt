package refresh

import app.push.storage.PushTokenRepository
import com.vk.push.common.Logger
import token.TokenSource
import tokens.TokenPair

/**
 * Stand-in for the VK push client's core (not served here): asks [pushTokenRepository] for the
 * push token and stores it beside the external token, unless one is stored and [force] is false.
 */
class TokenRefresher(
    private val pushTokenRepository: TokenSource,
    private val logRepository: PushTokenRepository,
    private val logger: Logger,
) {
    suspend fun refresh(force: Boolean) {
        if (!force && !logRepository.getPushToken().isNullOrEmpty()) return
        pushTokenRepository.getToken()
            .onSuccess { logRepository.saveTokens(TokenPair(it, logRepository.getExternalToken().orEmpty())) }
            .onFailure { logger.warn("Push token not refreshed: ${it.message}") }
    }
}
