/*
 * Server reply to an instant login: a success flag plus a payload with an optional auth token and
 * message.
 */
package ru.renlero.id.jalsano.ixbeTo.data.api.dto

import com.squareup.moshi.JsonClass
import ru.renlero.id.jalsano.data.models.AuthTokenDTO

@JsonClass(generateAdapter = true)
data class InstantLoginResponse(
    val isSuccess: Boolean,
    val data: DataDTO
) {
    @JsonClass(generateAdapter = true)
    data class DataDTO(
        val authToken: AuthTokenDTO?,
        val message: String?
    )
}
