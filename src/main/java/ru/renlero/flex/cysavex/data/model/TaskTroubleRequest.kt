/*
 * Request body carrying a reported reason, its time, and optional coordinates.
 */
package ru.renlero.flex.cysavex.data.model

import ru.renlero.flex.common.data.model.request.LatLng

data class TaskTroubleRequest(
        val timestamp: String,
        val reasonId: Long,
        val reasonName: String,
        val coordinates: LatLng? = null
)
