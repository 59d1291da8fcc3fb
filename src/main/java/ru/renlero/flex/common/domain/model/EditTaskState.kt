/*
 * Holds task edit options; DEFAULT pairs revertStateId -1 with canReassignTime false.
 */
package ru.renlero.flex.common.domain.model

data class EditTaskState(
    val revertStateId: Int,
    val canReassignTime: Boolean
) {
    companion object {
        val DEFAULT = EditTaskState(-1, false)
    }
}
