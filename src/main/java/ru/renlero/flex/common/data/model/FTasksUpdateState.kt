/*
 * Immutable update flag paired with an optional task id, plus shared constants for the no-update
 * and must-update cases.
 */
package ru.renlero.flex.common.data.model

data class FTasksUpdateState(
    val shouldUpdate: Boolean,
    val taskId: Long?
) {

    companion object {

        val NO_UPDATE_STATE = FTasksUpdateState(false, -1L)
        val SHOULD_UPDATE_STATE = FTasksUpdateState(true, -1L)

        fun hasActiveTaskIdState(taskId: Long?) = FTasksUpdateState(false, taskId)
    }
}
