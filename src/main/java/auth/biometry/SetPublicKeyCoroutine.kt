/*
 * Registers a public key and its signature for the current device id through the biometry API,
 * reading the id before building the request.
 */
package auth.biometry

import ru.renlero.id.jalsano.biometry.data.dto.PublicKeyRequestDTO

class SetPublicKeyCoroutine(
    private val repository: BiometryRepository,
    private val publicKey: String,
    private val signature: String
) {
    suspend fun set() {
        val deviceId = repository.appInfoRepository.deviceId()
        val publicKeyRequests = PublicKeyRequestDTO(deviceId, publicKey, signature)
        repository.api.setDevicePublicKey(publicKeyRequests)
    }
}
