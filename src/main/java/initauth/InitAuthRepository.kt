/*
 * Runs the auth-init request on the IO dispatcher, first setting the shared interceptor's
 * clear-cookies flag so it applies to this response, and returns the reply's token.
 */
package initauth

import config.AuthConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renlero.id.jalsano.data.models.AuthTokenDTO
import ru.renlero.id.jalsano.initAuth.InitAuthApi
import ru.renlero.id.jalsano.initAuth.InitAuthRequestBody

class InitAuthRepository(
    private val api: InitAuthApi,
    private val interceptor: LocalCookieInterceptor,
    private val appName: AuthConfig,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    suspend fun initAuth(clearCookies: Boolean): AuthTokenDTO = withContext(ioDispatcher) {
        interceptor.clearCookies = clearCookies
        // A null reply makes !! throw NullPointerException, which InitAuthUseCase's catch handles.
        api.initAuth(InitAuthRequestBody(clientId = appName.clientId))!!.authToken
    }
}
