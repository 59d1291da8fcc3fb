/*
 * Failure naming the worker and its attempt count in the message, keeping the cause.
 */
package ru.renlero.flex.base.data.model

class WorkerCriticalRetryCountException(
    workerClassName: String,
    criticalRetryCount: Int,
    override val cause: Throwable?
) : Exception(
    "Worker $workerClassName fell down again after $criticalRetryCount attempt(s) to perform"
)
