/*
 * Holds two required token strings; CrossAppRequestDTOJsonAdapter handles JSON.
 */
package ru.renlero.id.jalsano.crossApp

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CrossAppRequestDTO(
    val sharedStoreAccessToken: String,
    val sharedStoreRefreshToken: String,
)
