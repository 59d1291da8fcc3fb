/*
 * One task from the response: its id and the reasons parsed under cancel_reasons.
 */
package ru.renlero.flex.cysavex.data.model.response

import com.google.gson.annotations.SerializedName

class Task(
        @field:SerializedName("id")
        val id: String,
        @field:SerializedName("cancel_reasons")
        val cancelReasons: List<CancelReasonRaw>
)
