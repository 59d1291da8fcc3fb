/*
 * Sends a biometric signature together with this device's id, as a two-entry map, to the given
 * path and returns the untyped response.
 */
package auth.biometry

class SendSignatureCoroutine(
    private val repository: BiometryRepository,
    private val signature: String,
    private val path: String
) {
    suspend fun send(): Any? {
        val deviceId = repository.appInfoRepository.deviceId()
        val requestBml = mapOf(
            SIGNATURE_KEY to signature,
            DEVICE_ID_KEY to deviceId
        )
        // The result is passed through as Any?, so callers must cast it before use.
        return repository.actionAuthRepository.fetchBiometryEntry(path, requestBml)
    }

    companion object {
        private const val SIGNATURE_KEY = "signature"

        private const val DEVICE_ID_KEY = "deviceId"
    }
}
