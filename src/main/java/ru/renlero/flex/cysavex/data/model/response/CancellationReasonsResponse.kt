/*
 * JSON wrapper holding the tasks list, each task carrying its cancel reasons.
 */
package ru.renlero.flex.cysavex.data.model.response

import com.google.gson.annotations.SerializedName

data class CancellationReasonsResponse(
        @field:SerializedName("tasks")
        val tasks: List<Task>
)
