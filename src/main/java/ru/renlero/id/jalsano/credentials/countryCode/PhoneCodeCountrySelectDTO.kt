package ru.renlero.id.jalsano.credentials.countryCode

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PhoneCodeCountrySelectDTO(
    val navBar: NavBar,
    val countrySelect: List<CountrySelect>
) {
    @JsonClass(generateAdapter = true)
    internal data class NavBar(
        val title: String
    )

    /**
     * isSelected defaults to false, so an entry whose JSON omits that key still parses.
     */
    @JsonClass(generateAdapter = true)
    internal data class CountrySelect(
        val title: String,
        val link: String,
        val isSelected: Boolean = false
    )
}
