/*
 * Asks the instant login API to authenticate with no phone or password and hasMultiAccounts set to
 * true.
 */
package ixbeto

import ru.renlero.id.jalsano.ixbeTo.data.api.dto.InstantLoginRequestBody

/**
 * Класс для обработки вызова
 */
class AutoLoginCall(private val repository: InstantLoginRepository) {

    suspend operator fun invoke() = repository.instantLoginApi.auth(
        InstantLoginRequestBody(
            phone = null,
            password = null,
            hasMultiAccounts = true
        )
    )
}
