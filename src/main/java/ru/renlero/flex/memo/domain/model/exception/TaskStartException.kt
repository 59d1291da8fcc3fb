package ru.renlero.flex.memo.domain.model.exception

/**
 * code gives the reason a task could not be started.
 */
class TaskStartException(val code: Reason) : Exception() {

    enum class Reason {
        /**
         * Требуется подтверждение
         */
        CONFIRMATION_REQUIRED,

        /**
         * Запрещено взять в работу
         */
        PROHIBITED
    }
}
