/*
 * Holds one task's address, type, timeslot, and nullable done and cancel times.
 */
package ru.renlero.flex.statistics.domain.model

import java.time.LocalDateTime

import ru.renlero.flex.common.domain.model.Timeslot

data class Task(
    val address: String,
    val type: TaskType,
    val timeslot: Timeslot,
    val doneAt: LocalDateTime?,
    val cancelAt: LocalDateTime?
)
