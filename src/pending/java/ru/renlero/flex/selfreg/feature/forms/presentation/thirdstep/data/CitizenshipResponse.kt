package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import xc.s_2

/**
 * Both properties are non-null, so a missing or null key fails to parse.
 */
@s_2(generateAdapter = true)
public data class CitizenshipResponse(
  public val citizenships: List<Citizenship>
) {
  @s_2(generateAdapter = true)
  public data class Citizenship(
    public val id: Long,
    public val title: String) {
  }
}
