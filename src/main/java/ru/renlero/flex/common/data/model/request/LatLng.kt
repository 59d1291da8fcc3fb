/*
 * Pairs latitude and longitude as doubles, with no range check on either.
 */
package ru.renlero.flex.common.data.model.request

data class LatLng(
    val latitude: Double,
    val longitude: Double
)
