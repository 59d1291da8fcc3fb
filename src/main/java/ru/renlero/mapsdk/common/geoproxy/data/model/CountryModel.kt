/*
 * Gson model for one country, with uid and Russian and English names, all nullable.
 */
package ru.renlero.mapsdk.common.geoproxy.data.model

import com.google.gson.annotations.SerializedName as FormState

internal data class CountryModel(
				@FormState("uid") val uid: String?,
				@FormState("nameRu") val nameRu: String?,
				@FormState("nameEn") val nameEn: String?,
)
