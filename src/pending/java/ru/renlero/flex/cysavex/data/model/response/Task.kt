package ru.renlero.flex.cysavex.data.model.response

import serialization.FieldName

/**
 * Pairs one task id with the cancel reasons offered for that task.
 */
class Task(
        @field:FieldName("id")
        val id: String,
        @field:FieldName("cancel_reasons")
        val cancelReasons: List<CancelReasonRaw>
)
