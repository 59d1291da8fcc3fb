/*
 * Completion payload implementing DoneRequest that lists rejected postings and tare boxes; scanned
 * has no default, so every caller must set it.
 */
package ru.renlero.flex.taskcomplete.data.model.request.pvzdone

import ru.renlero.flex.common.data.model.request.DoneRequest
import ru.renlero.flex.common.data.model.request.LatLng

data class PvzDoneRequest(
    val timestamp: String,
    val rejectedPostings: List<RejectedPosting> = emptyList(),
    val rejectedBoxTares: List<RejectedTareBox> = emptyList(),
    val coordinates: LatLng? = null,
    val scanned: Boolean
) : DoneRequest {

    /**
     * Same fields as RejectedTareBox, but a separate type, so the two lists cannot be mixed.
     */
    data class RejectedPosting(
        val id: Long,
        val reasonId: Long,
        val reasonName: String
    )

    data class RejectedTareBox(
        val id: Long,
        val reasonId: Long,
        val reasonName: String
    )
}
