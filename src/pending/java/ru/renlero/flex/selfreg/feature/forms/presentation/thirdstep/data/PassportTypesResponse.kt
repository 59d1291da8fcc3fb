package ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data

import xc.s_2

/**
 * Same shape as Citizenship: a list of id and title pairs, both required.
 */
@s_2(generateAdapter = true)
public data class PassportTypesResponse(
  public val passportTypes: List<PassportType>
) {
  @s_2(generateAdapter = true)
  public data class PassportType(
    public val id: Long,
    public val title: String) {
  }
}
