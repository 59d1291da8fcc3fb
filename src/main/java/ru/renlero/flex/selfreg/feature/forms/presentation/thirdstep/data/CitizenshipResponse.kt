/*
 * Holds the citizenship list response, each entry an id and a title, marked for Moshi's
 * dedicated-adapter lookup.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CitizenshipResponse(
  public val citizenships: List<Citizenship>
) {
  @JsonClass(generateAdapter = true)
  public data class Citizenship(
    public val id: Long,
    public val title: String) {
  }
}
