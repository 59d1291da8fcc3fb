/*
 * Holds a JSON payload with an optional auth token and optional updated tokens.
 */
package ru.renlero.id.jalsano.crossApp

import com.squareup.moshi.JsonClass
import ru.renlero.id.jalsano.data.models.AuthTokenDTO

@JsonClass(generateAdapter = true)
data class CrossAppAuthTokenDTO(
    val authToken: AuthTokenDTO?,
    val updatedTokens: UpdatedTokensDTO?
)
