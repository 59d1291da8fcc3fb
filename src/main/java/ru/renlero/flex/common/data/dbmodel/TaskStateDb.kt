/*
 * Maps each task state to its stored string value and back, and rejects any string it does not
 * know.
 */
package ru.renlero.flex.common.data.dbmodel

import java.util.NoSuchElementException

enum class TaskStateDb(val value: String) {
    NOT_STARTED("TASK_NOT_STARTED"),
    ON_WAY("TASK_ON_WAY"),
    HAVE_TROUBLES("TASK_HAVE_TROUBLES"),
    ARRIVED("TASK_ARRIVED"),
    ENDED("TASK_ENDED"),
    CANCELED("TASK_CANCELED")
    ;

    companion object {
        /**
         * Searches all six states for an exact, case-sensitive match, so "task_ended" throws
         * NoSuchElementException.
         */
        fun getByValue(value: String): TaskStateDb {
            return TaskStateDb.values().find { it.value == value }
                ?: throw NoSuchElementException("Can't find state by value: $value")
        }
    }
}
