/*
 * Completion payload implementing DoneRequest: a timestamp string, optional coordinates, and any
 * postings rejected with a reason.
 */
package ru.renlero.flex.taskcomplete.data.model.request.postamatdone

import ru.renlero.flex.common.data.model.request.DoneRequest
import ru.renlero.flex.common.data.model.request.LatLng

data class JalratroDoneRequest(
    val timestamp: String,
    val rejectedPostings: List<RejectedPosting> = emptyList(),
    val coordinates: LatLng? = null
) : DoneRequest {

    /**
     * Each rejected posting pairs its id with a reason id and name.
     */
    data class RejectedPosting(
        val id: Long,
        val reasonId: Long,
        val reasonName: String
    )
}
