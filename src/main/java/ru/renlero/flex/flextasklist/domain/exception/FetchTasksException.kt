/*
 * Pairs a fetch failure's cause with a RetryCause, and each RetryCause carries its own retryDelay
 * value.
 */
package ru.renlero.flex.flextasklist.domain.exception

class FetchTasksException(val retryCause: RetryCause, cause: Throwable?) : Exception(cause) {
    enum class RetryCause(val retryDelay: Long) {
        ROUTE_CALCULATING(5),
        SHIFT_STATE_CHANGING_OPENING(2),
        SHIFT_STATE_CHANGING_CLOSING(2)
    }
}
