/*
 * Declared order fixes ordinal and compareTo, so reordering changes any sorting or storage by
 * ordinal.
 */
package ru.renlero.flex.common.domain.model.base

enum class DisplayedTaskState {
    ARRIVED, ON_WAY, TIMED_OUT, RUNNING_OUT, NOT_STARTED, COMPLETED, HAVE_TROUBLES, CANCELED
}
