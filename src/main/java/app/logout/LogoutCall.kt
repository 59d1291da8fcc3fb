package app.logout

import ru.renlero.id.logout.data.api.LogoutResponse

/**
 * Задаёт настройку сброса кук и делает логаут.
 */
internal class LogoutCall(
        private val repository: LogoutRepository,
        private val isCookieReset: Boolean,
        private val shouldTrust: Boolean
) {
    suspend operator fun invoke(): LogoutResponse? {
        // Настройку на удаление кук задаём перед разлогином
        repository.resetCookiesInterceptor.clearCookies = isCookieReset

        // Lazy map: deviceId is read on first use, then reused for every call.
        val params = repository.params.value
        return repository.api.logout(shouldTrust, params)
    }
}
