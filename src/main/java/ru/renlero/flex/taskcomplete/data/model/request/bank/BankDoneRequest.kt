package ru.renlero.flex.taskcomplete.data.model.request.bank

import ru.renlero.flex.common.data.model.request.LatLng

/**
 * Unlike the jalratro and PVZ requests, this is not a DoneRequest.
 */
data class BankDoneRequest(
    val timestamp: String,
    val coordinates: LatLng? = null
)
