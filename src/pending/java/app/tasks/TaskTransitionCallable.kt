/*
 * Advances a task one step along OFFER, NEW, IN_PROGRESS, ARRIVED and writes the new state through
 * owner.flexDao.updateState, returning its result.
 */
package app.tasks

import flex.task.Task2
import java.util.concurrent.Callable
import ru.renlero.flex.common.domain.model.flex.TaskState

class TaskTransitionCallable(private val task: Task2, private val owner: FlexTaskRepository) : Callable<Any> {
    override fun call(): Any {
        val name = when(val state = task.state) {
            TaskState.OFFER -> TaskState.NEW
            TaskState.NEW -> TaskState.IN_PROGRESS
            TaskState.IN_PROGRESS -> TaskState.ARRIVED
            // ARRIVED, DONE and CANCEL have no next step, so call throws before any write.
            TaskState.ARRIVED, TaskState.DONE, TaskState.CANCEL -> throw IllegalStateException("$state cannot be transitioned to the next state")
        }
        return owner.flexDao.updateState(task.id, name)
    }
}
