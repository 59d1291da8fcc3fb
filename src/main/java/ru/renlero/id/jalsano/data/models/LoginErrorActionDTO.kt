/*
 * Data class carrying one required deeplink string, read and written by
 * LoginErrorActionDTOJsonAdapter.
 */
package ru.renlero.id.jalsano.data.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginErrorActionDTO(
  val deeplink: String
)
