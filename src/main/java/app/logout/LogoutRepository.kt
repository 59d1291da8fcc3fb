package app.logout

import appinfo.AppInfoRepository
import initauth.LocalCookieInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import ru.renlero.id.logout.data.api.LogoutComposerApi
import ru.renlero.id.logout.data.api.LogoutResponse

/**
 * Нужен для получения API сервиса, получения информации об устройстве,
 * сброса кук и получения диспатчера.
 */
data class LogoutRepository(
        val api: LogoutComposerApi,
        val appInfoRepository: AppInfoRepository,
        val resetCookiesInterceptor: LocalCookieInterceptor,
        val ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
    /**
     * Built on first access and cached, so getDeviceId runs at most once per instance.
     */
    val params: Lazy<Map<String, String>> = lazy {
        mapOf(
                "deviceId" to appInfoRepository.getDeviceId()
        )
    }

    /** Logs out on the server; [isCookieReset] also drops the local cookies. An empty answer fails. */
    suspend fun logout(isCookieReset: Boolean, shouldTrust: Boolean): LogoutResponse =
        LogoutCall(this, isCookieReset, shouldTrust)() ?: throw IllegalStateException("Empty logout answer")
}
