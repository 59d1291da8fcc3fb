package ru.renlero.flex.base.domain.model

import java.time.LocalDateTime

/**
 * Информация о смене.
 */
data class Shift(
    /**
     * Планируемое время смены (старт)
     */
    val plannedStart: LocalDateTime,

    /**
     * Планируемое время смены (конец)
     */
    val plannedEnd: LocalDateTime,

    /**
     * Статус смены
     */
    val state: State,

    /**
     * Информация о самовывозе.
     */
    val selfPicking: SelfPicking?
) {
    /**
     * DEFAULT uses UNDEFINED; only IN_PROGRESS makes isSelfPickingRequired true.
     */
    enum class State {
        UNDEFINED,
        PLANNED,
        READY_TO_START,
        IN_PROGRESS,
        CLOSED
    }

    /**
     * Признак, необходима ли обработка самовывоза: самовывоз задан и смена в процессе.
     */
    val isSelfPickingRequired = selfPicking != null && state == State.IN_PROGRESS

    companion object {
        /**
         * Placeholder spanning LocalDateTime.MIN to MAX, with no self-picking, so
         * isSelfPickingRequired is false.
         */
        val DEFAULT = Shift(
            LocalDateTime.MIN, LocalDateTime.MAX, State.UNDEFINED, null
        )
    }
}
