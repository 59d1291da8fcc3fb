/*
 * Moshi JSON result of logout; both fields are nullable, so either may be absent.
 */
package ru.renlero.id.logout.data.api

import com.squareup.moshi.JsonClass

import ru.renlero.id.jalsano.data.models.AuthTokenDTO

@JsonClass(generateAdapter = true)
data class LogoutResponse(
    val deeplink: String?,
    val authToken: AuthTokenDTO?
)
