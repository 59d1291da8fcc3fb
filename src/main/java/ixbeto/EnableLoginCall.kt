/*
 * Enables instant login for this device, sending the session token, the extras and a body that
 * holds the device id.
 */
package ixbeto

import ru.renlero.id.jalsano.ixbeTo.data.api.dto.InstantLoginEnableRequestBody

/**
 * Класс для обработки вызова
 */
internal class EnableLoginCall(
    private val repository: InstantLoginRepository,
    private val deviceName: String,
    private val sessionToken: String,
    private val extras: Map<String, String?>? = null
) {
    /**
     * Null extras are sent as an empty map, and deviceName is sent as the analyticTag.
     */
    suspend operator fun invoke() = repository.instantLoginApi.enable(
        sessionToken,
        extras ?: emptyMap(),
        InstantLoginEnableRequestBody(
            deviceId = repository.appInfoRepository.deviceId(),
            analyticTag = deviceName
        )
    )
}
