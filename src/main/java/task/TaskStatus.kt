package task

import flex.task.DisplayState
import flex.task.HasTaskState

/** A task's state as the lists show it: its title, colour and row background. */
class TaskStatus private constructor() {
    companion object {
        fun stateOf(task: Task): DisplayState = HasTaskState.TaskStateMapper.toDisplayState(task)
    }
}
