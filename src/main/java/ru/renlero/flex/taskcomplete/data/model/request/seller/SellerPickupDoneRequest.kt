/*
 * Describes a seller pickup's completion: timestamp, cargo units with scan flags, reject reasons
 * and optional coordinates; omitted lists default to empty, coordinates to null.
 */
package ru.renlero.flex.taskcomplete.data.model.request.seller

import ru.renlero.flex.common.data.model.request.LatLng

data class SellerPickupDoneRequest(
    val timestamp: String,
    val cargo: List<Cargo> = emptyList(),
    val reasons: List<RejectReason> = emptyList(),
    val coordinates: LatLng? = null
) {
    data class Cargo(
        val id: Long,
        val scanned: Boolean,
        val type: String
    )

    data class RejectReason(
        val id: Long,
        val description: String
    )
}
