/*
 * Asks the API to disable instant login for this device and turns the response into a Result.
 */
package ixbeto

import ru.renlero.id.jalsano.ixbeTo.data.api.dto.InstantLoginDisableRequestBody
import java.io.EOFException

/**
 * Класс для обработки вызова
 */
class DisableLoginCall(
    private val repository: InstantLoginRepository,
    private val extras: Map<String, String?>? = null,
    private val userTriggered: Boolean
) {
    /**
     * The device id is read outside the try, so its failures propagate. A null or blank message
     * means success, and any other message becomes a failure with that text.
     */
    suspend operator fun invoke(): Result<Unit> {
        val body = InstantLoginDisableRequestBody(repository.appInfoRepository.deviceId())

        return try {
            // Extras are copied, so the caller's map is not changed. The triggeredByUser entry
            // overwrites any value the caller put under that key.
            val allExtras: MutableMap<String, String?> = extras?.toMutableMap() ?: mutableMapOf()
            allExtras["triggeredByUser"] = userTriggered.toString()
            val result = repository.instantLoginApi.disable(allExtras, body)
            if (result.message.isNullOrBlank()) {
                Result.success(Unit)
            } else {
                Result.failure(RuntimeException(result.message))
            }
        } catch (e: EOFException) {
            /* EOF считается успешным выполнением запроса */
            Result.success(Unit)
        }
    }
}
