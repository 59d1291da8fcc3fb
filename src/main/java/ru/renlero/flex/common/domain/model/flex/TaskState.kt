/*
 * Six task states, declared from OFFER to CANCEL.
 */
package ru.renlero.flex.common.domain.model.flex

enum class TaskState {
    OFFER,
    NEW,
    IN_PROGRESS,
    ARRIVED,
    DONE,
    CANCEL
}
