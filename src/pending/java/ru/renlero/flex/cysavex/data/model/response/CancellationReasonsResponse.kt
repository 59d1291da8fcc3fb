package ru.renlero.flex.cysavex.data.model.response

import serialization.FieldName

/**
 * Wraps the per-task cancel reasons listed under the JSON key "tasks".
 */
data class CancellationReasonsResponse(
        @field:FieldName("tasks")
        val tasks: List<Task>
)
