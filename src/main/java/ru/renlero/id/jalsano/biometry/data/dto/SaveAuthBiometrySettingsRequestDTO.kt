/*
 * Request body carrying a device id, whether biometry is enabled, and an analytic tag.
 */
package ru.renlero.id.jalsano.biometry.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SaveAuthBiometrySettingsRequestDTO(
  public val deviceId: String,
  public val isBiometryEnabled: Boolean,
  public val analyticTag: String,
)
