/*
 * Gives access to biometry data: the API, device info, the key store and the action auth
 * repository. clearBiometry wipes the local key store first and then asks the server to drop
 * biometry for this device id, all on the IO dispatcher.
 */
package auth.biometry

import appinfo.AppInfoRepository
import app.device.KeyStore
import app.jalsano.data.ActionAuthRepository
import app.jalsano.data.AuthRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.renlero.id.jalsano.biometry.data.api.AuthBiometryApi
import ru.renlero.id.jalsano.biometry.data.dto.ClearBiometryDeviceRequestDTO

class BiometryRepository(
    val api: AuthBiometryApi,
    val appInfoRepository: AppInfoRepository,
    val keyStore: KeyStore,
    actionAuthRepository: AuthRepository,
) {

    /**
     * This assignment compiles only because AuthRepository is a subtype of ActionAuthRepository.
     */
    val actionAuthRepository: ActionAuthRepository = actionAuthRepository

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun clearBiometry() {
        withContext(ioDispatcher) {
            keyStore.clear()
            val deviceId = appInfoRepository.deviceId()
            api.clearBiometryByDevice(ClearBiometryDeviceRequestDTO(deviceId))
        }
    }
}
