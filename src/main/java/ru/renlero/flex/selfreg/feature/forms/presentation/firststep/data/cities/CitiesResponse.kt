/*
 * Holds the parsed city list, which may be null, and each city's title and uuid.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.cities

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitiesResponse(
    val cities: List<City>?
) {

    @JsonClass(generateAdapter = true)
    data class City(
        val title: String,
        val uuid: String
    )
}
