package task.info

import flex.task.DisplayState
import ru.renlero.flex.common.domain.model.flex.TaskType

/**
 * Data class, so equality and copy cover all six fields.
 */
data class TaskInfo(
    val id: Long,
    val address: String,
    val name: String,
    val orderId: Long,
    val state: DisplayState,
    val type: TaskType
) {
    /** The task's type, as the closed tasks list reads it. */
    val taskType: TaskType get() = type

    val taskId: Long get() = id
}
