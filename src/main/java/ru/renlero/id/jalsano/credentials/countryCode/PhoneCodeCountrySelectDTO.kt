/*
 * Holds a country picker read from JSON: a navigation bar title plus countries, each with a title,
 * a link and a selection flag defaulting to false.
 */
package ru.renlero.id.jalsano.credentials.countryCode

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneCodeCountrySelectDTO(
    val navBar: NavBar,
    val countrySelect: List<CountrySelect>
) {
    @JsonClass(generateAdapter = true)
    data class NavBar(
        val title: String
    )

    @JsonClass(generateAdapter = true)
    data class CountrySelect(
        val title: String,
        val link: String,
        val isSelected: Boolean = false
    )
}
