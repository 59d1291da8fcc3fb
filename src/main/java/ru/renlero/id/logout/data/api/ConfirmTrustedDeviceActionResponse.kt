/*
 * Moshi JSON body of a trusted-device confirmation, carrying a required auth token.
 */
package ru.renlero.id.logout.data.api

import com.squareup.moshi.JsonClass

import ru.renlero.id.jalsano.data.models.AuthTokenDTO

@JsonClass(generateAdapter = true)
data class ConfirmTrustedDeviceActionResponse(
    val authToken: AuthTokenDTO
)
