package refresh

import app.push.storage.PushTokenRepository
import com.vk.push.common.Logger
import token.TokenSource
import tokens.TokenPair

/**
 * Stand-in for the VK push client's core (not served here): asks [tokenSource] for the
 * push token and stores it beside the external token, unless one is stored and [force] is false.
 */
class TokenRefresher(
    private val tokenSource: TokenSource,
    private val pushTokenRepository: PushTokenRepository,
    private val logger: Logger,
) {
    suspend fun refresh(force: Boolean) {
        if (!force && !pushTokenRepository.getPushToken().isNullOrEmpty()) return
        tokenSource.getToken()
            .onSuccess { pushTokenRepository.saveTokens(TokenPair(it, pushTokenRepository.getExternalToken().orEmpty())) }
            .onFailure { logger.warn("Push token not refreshed: ${it.message}") }
    }
}
