/*
 * JSON payload with a cancel reason id under cancel_reason_id and an optional, null-defaulted
 * location.
 */
package ru.renlero.flex.cysavex.data.model.request

import com.google.gson.annotations.SerializedName

import ru.renlero.flex.common.data.model.request.LatLng

class TaskCancelRequest(
        @field:SerializedName("cancel_reason_id")
        val cancelReasonId: String,

        val location: LatLng? = null
)
