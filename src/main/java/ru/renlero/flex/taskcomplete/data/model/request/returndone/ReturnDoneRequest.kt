/*
 * Carries a return task's completion, with a timestamp, the rejected items and optional
 * coordinates, and can be used anywhere a DoneRequest is expected.
 */
package ru.renlero.flex.taskcomplete.data.model.request.returndone

import ru.renlero.flex.common.data.model.request.DoneRequest
import ru.renlero.flex.common.data.model.request.LatLng

data class ReturnDoneRequest(
    val timestamp: String,
    val rejectedItems: List<RejectedItem>,
    val coordinates: LatLng? = null
) : DoneRequest {
    /**
     * One rejected item, with its reason's id, name and quantity.
     */
    data class RejectedItem(
        val itemId: Long,
        val reasonId: Long,
        val reasonName: String,
        val quantity: Int
    )
}
