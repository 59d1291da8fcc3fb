/*
 * Holds a nullable car model and number, plus an optional LocationRequest that defaults to null.
 */
package ru.renlero.flex.flextasklist.data.model.request

data class OpenShiftRequest(
    val carModel: String?,
    val carNumber: String?,
    val location: LocationRequest? = null
)
