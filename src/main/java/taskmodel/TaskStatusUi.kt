package taskmodel

import flex.task.HasTaskState

/** A task's state as the task screen shows it: the title and colour of its state line. */
class TaskStatusUi(val statusTitleId: Int, val statusColorId: Int) {
    companion object {
        fun from(task: HasTaskState): TaskStatusUi =
            HasTaskState.TaskStateMapper.toDisplayState(task).let { TaskStatusUi(it.titleRes, it.colorRes) }
    }
}
