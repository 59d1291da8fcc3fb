/*
 * Completion payload holding only a timestamp and optional coordinates; unlike the others, it is
 * not a DoneRequest.
 */
package ru.renlero.flex.taskcomplete.data.model.request.principaldone

import ru.renlero.flex.common.data.model.request.LatLng

data class PrincipalDoneRequest(
    val timestamp: String,
    val coordinates: LatLng? = null
)
