package task

import flex.task.Task2
import ru.renlero.flex.common.domain.model.flex.TaskState

/** A task's marker state on the map. */
enum class MapTaskStatus {
    NEW,
    ON_WAY,
    ARRIVED,
    DONE,
    CANCELLED;

    companion object {
        /** An offer shows as a new task, a task in progress as on its way. */
        fun from(task: Task2): MapTaskStatus = when (task.state) {
            TaskState.OFFER, TaskState.NEW -> NEW
            TaskState.IN_PROGRESS -> ON_WAY
            TaskState.ARRIVED -> ARRIVED
            TaskState.DONE -> DONE
            TaskState.CANCEL -> CANCELLED
        }
    }
}
