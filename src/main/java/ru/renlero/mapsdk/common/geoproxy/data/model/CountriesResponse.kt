/*
 * Gson response model; FormState is SerializedName aliased, naming the JSON "countries" key.
 */
package ru.renlero.mapsdk.common.geoproxy.data.model

import com.google.gson.annotations.SerializedName as FormState

internal data class CountriesResponse(
    @FormState("countries") val countries: List<CountryModel>?,
)
