/*
 * Runs instant login operations on the IO dispatcher, passing itself to each call object so that
 * call can reach the API, the app info and the credential client.
 */
package ixbeto

import appinfo.AppInfoRepository
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renlero.id.jalsano.ixbeTo.data.api.InstantLoginApi

/**
 * Класс для управления операциями
 * мгновенного входа
 */
class InstantLoginRepository internal constructor(
    internal val instantLoginApi: InstantLoginApi,
    val appInfoRepository: AppInfoRepository,
    val dataSource: SelectableItem
) {

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Disable is always sent with userTriggered false and no extras.
     */
    suspend fun disableInstantLogin(): Result<Unit> = withContext(ioDispatcher) {
        DisableLoginCall(this@InstantLoginRepository, userTriggered = false).invoke()
    }

    /**
     * The credential call blocks its thread for up to one second, and here that thread belongs to
     * the IO dispatcher.
     */
    suspend fun requestCredentials(): CredentialRequestResponse = withContext(ioDispatcher) {
        RequestCredentialCall(this@InstantLoginRepository).invoke()
    }
}
