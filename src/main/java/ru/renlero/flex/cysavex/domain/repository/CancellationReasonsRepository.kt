package ru.renlero.flex.cysavex.domain.repository

import io.reactivex.Completable

/**
 * Cancels a task with the reason the courier chose.
 */
interface CancellationReasonsRepository {

    fun sendCancellationReason(taskId: Long, reason: String): Completable
}
