/*
 * Groups a task's state and type with its time-reassigned flag.
 */
package ru.renlero.flex.common.data.dbmodel

data class EditTaskStateDb(val state: TaskStateDb,
                           val type: TaskTypeDb,
                           val isTimeReassigned: Boolean)
