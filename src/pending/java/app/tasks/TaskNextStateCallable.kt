/*
 * Advances a task one step along OFFER, NEW, IN_PROGRESS, ARRIVED. It records the new state name
 * in debug preferences, then returns the DAO's state-update result.
 */
package app.tasks

import flex.task.Task
import ru.renlero.flex.common.domain.model.flex.TaskState
import java.util.concurrent.Callable

/** Moves the task to the state that follows its current one */
class TaskNextStateCallable(private val task: Task, private val repo: FTasksRepository) : Callable<Any> {
    override fun call(): Any {
        val nextState = when (task.state) {
            TaskState.OFFER -> TaskState.NEW
            TaskState.NEW -> TaskState.IN_PROGRESS
            TaskState.IN_PROGRESS -> TaskState.ARRIVED
            // ARRIVED and terminal states throw IllegalStateException, so nothing is written.
            TaskState.ARRIVED,
            TaskState.DONE,
            TaskState.CANCEL -> error("${task.state} cannot be transitioned to the next state")
        }
        repo.debugSharedPreferences.debugMockTaskState.setValue(nextState.name)
        return repo.flexDao.updateState(id = task.id, state = nextState)
    }
}
