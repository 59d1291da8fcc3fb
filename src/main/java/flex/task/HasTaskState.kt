/*
 * Maps a task state to its display state using an exhaustive when, so a new TaskState value fails
 * compilation until it is mapped here.
 */
package flex.task

import ru.renlero.flex.common.domain.model.flex.TaskState

/**
 * Anything with a TaskState, which the nested mapper turns into a DisplayState.
 */
interface HasTaskState {

    val state: TaskState

    class TaskStateMapper {
        companion object {
            @JvmStatic
            fun toDisplayState(item: HasTaskState): DisplayState = when (item.state) {
                // New and offered tasks both show as not started.
                TaskState.NEW, TaskState.OFFER -> DisplayState.NOT_STARTED
                TaskState.IN_PROGRESS -> DisplayState.ON_WAY
                TaskState.ARRIVED -> DisplayState.ARRIVED
                TaskState.DONE -> DisplayState.DONE
                TaskState.CANCEL -> DisplayState.CANCELLED
            }
        }
    }
}
