/*
 * Holds a latitude/longitude pair as two non-null Double values.
 */
package ru.renlero.flex.flextasklist.data.model.request

data class LocationRequest(
    val latitude: Double,
    val longitude: Double
)
