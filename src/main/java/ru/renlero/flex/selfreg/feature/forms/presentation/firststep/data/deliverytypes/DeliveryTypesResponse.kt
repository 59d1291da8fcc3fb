/*
 * Holds the delivery type list read from JSON by Moshi, each entry a numeric id paired with a
 * title.
 */
package ru.renlero.flex.selfreg.feature.forms.presentation.firststep.data.deliverytypes

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryTypesResponse(
    val deliveryTypes: List<DeliveryType>
) {
    @JsonClass(generateAdapter = true)
    data class DeliveryType(
        val id: Long,
        val title: String
    )
}
