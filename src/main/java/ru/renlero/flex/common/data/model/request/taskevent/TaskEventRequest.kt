/*
 * Carries a task transition with its timestamp and optional coordinates as a DoneRequest.
 */
package ru.renlero.flex.common.data.model.request.taskevent

import ru.renlero.flex.common.data.model.request.DoneRequest
import ru.renlero.flex.common.data.model.request.LatLng

data class TaskEventRequest(

    val transition: String,
    val timestamp: String,
    val coordinates: LatLng? = null

) : DoneRequest
