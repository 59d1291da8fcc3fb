/*
 * Carries three required, non-null strings that Moshi serializes as one JSON object.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.hireobjects

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HireObjectsRequest(
    val candidateOr1cCityUUID: String,
    val customer: String,
    val vacancy: String
)
