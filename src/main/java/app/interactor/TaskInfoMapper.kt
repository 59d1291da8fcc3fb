package app.interactor

import flex.task.ClosedTask
import flex.task.HasTaskState
import task.info.TaskInfo

/** The courier's closed tasks as the closed-task list shows them. */
class TaskInfoMapper {

    fun map(tasks: List<ClosedTask>): List<TaskInfo> = tasks.map { task ->
        TaskInfo(
            task.id,
            task.address.text,
            task.name,
            task.orderId,
            HasTaskState.TaskStateMapper.toDisplayState(task),
            task.type
        )
    }
}
