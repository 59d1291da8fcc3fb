/*
 * Logs in through the instant login API with the phone and password from a Credential.
 */
package ixbeto

import ru.renlero.id.jalsano.ixbeTo.data.Credential
import ru.renlero.id.jalsano.ixbeTo.data.api.dto.InstantLoginRequestBody

/**
 * Класс для обработки вызова
 */
internal class CredentialLoginCall(
    private val credential: Credential,
    private val saveCredential: Boolean,
    private val repository: InstantLoginRepository
) {

    /**
     * The saveCredential flag is sent as hasMultiAccounts, and the auth result is returned
     * unchanged.
     */
    suspend operator fun invoke() = repository.instantLoginApi.auth(
        InstantLoginRequestBody(
            phone = credential.phone,
            password = credential.password,
            hasMultiAccounts = saveCredential
        )
    )
}
