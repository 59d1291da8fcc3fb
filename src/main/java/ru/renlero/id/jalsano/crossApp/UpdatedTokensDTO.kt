/*
 * Holds required refresh and access token strings; UpdatedTokensDTOJsonAdapter handles JSON.
 */
package ru.renlero.id.jalsano.crossApp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatedTokensDTO(
    val sharedStoreRefreshToken: String,
    val sharedStoreAccessToken: String,
)
