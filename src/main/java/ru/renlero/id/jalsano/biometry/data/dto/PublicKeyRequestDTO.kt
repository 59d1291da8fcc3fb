/*
 * Request body holding a device id, a public key and an analytic tag.
 */
package ru.renlero.id.jalsano.biometry.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PublicKeyRequestDTO(
  public val deviceId: String,
  public val publicKey: String,
  public val analyticTag: String,
)
