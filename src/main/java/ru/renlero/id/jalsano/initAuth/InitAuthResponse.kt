/*
 * Response of the initAuth call, carrying only the issued auth token.
 */
package ru.renlero.id.jalsano.initAuth

import com.squareup.moshi.JsonClass

import ru.renlero.id.jalsano.data.models.AuthTokenDTO

@JsonClass(generateAdapter = true)
data class InitAuthResponse(
    val authToken: AuthTokenDTO
)
