/*
 * Declares the passport-type list response and its id/title entries, marked for Moshi's
 * dedicated-adapter lookup.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PassportTypesResponse(
  public val passportTypes: List<PassportType>
) {
  @JsonClass(generateAdapter = true)
  public data class PassportType(
    public val id: Long,
    public val title: String) {
  }
}
