package app.logout

/**
 * Задаёт настройку сброса кук и делает логаут.
 */
internal class LogoutCall(
        private val repository: LogoutRepository,
        private val isCookieReset: Boolean,
        private val shouldTrust: Boolean
) {
    suspend operator fun invoke(): Any? {
        // Настройку на удаление кук задаём перед разлогином
        repository.resetCookiesInterceptor.clearCookies = isCookieReset

        // Lazy map: deviceId is read on first use, then reused for every call.
        val params = repository.params.value
        return repository.api.logout(shouldTrust, params)
    }
}
