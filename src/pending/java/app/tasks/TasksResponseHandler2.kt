/*
 * Stores a tasks response and derives the shift state. Tasks are synced into the DAO with their
 * stored photo info kept, the state is saved to debug and task preferences along with task flags,
 * and the route flag is returned with it.
 */
package app.tasks

import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb
import ru.renlero.flex.common.domain.model.flex.Shift
import ru.renlero.flex.common.domain.model.flex.Shift.State
import ru.renlero.flex.flextasklist.data.model.TasksResponse

/** Stores the loaded tasks and shift data, returns the route calculation flag with the resulting shift state */
class TasksResponseHandler2(private val repository: FTasksRepository) : (TasksResponse) -> Pair<Boolean, Shift.State> {
    override fun invoke(response: TasksResponse): Pair<Boolean, Shift.State> {
        val (shift, tasks, isRouteCalculating) = response
        repository.flexDao.run {
            // Pending ids absent from the response go to syncTasks; for example, pending {1,2,3}
            // minus response {2} leaves {1,3}.
            val oldPendingTasksIds = getPendingTasks() subtract tasks.map { it.id }
            val entities = tasks.map {
                // apply edits each response task in place, so entities and tasks hold the same
                // objects.
                it.apply {
                    this.routeCalculating = isRouteCalculating
                    // Inside run, photoInfo is the stored task's value, copied onto the incoming
                    // one; ids not found keep their own.
                    findTask(it.id)?.run {
                        this@apply.photoInfo = photoInfo
                    }
                }
            }
            syncTasks(entities, oldPendingTasksIds.toSet())
        }
        val hasAnyActiveTask = tasks.any {
            it.state != TaskStateDb.DONE && it.state != TaskStateDb.CANCEL
        }
        val debugMockShiftState = repository.debugSharedPreferences.debugMockShiftState.value
        // With active tasks and a debug value other than CLOSED the state is WORKING. Otherwise
        // debug OPENING or WORKING gives OPENED, CLOSING gives CLOSED, and anything else gives the
        // server's shift state.
        val shiftState = if (
            tasks.isNotEmpty() &&
            hasAnyActiveTask &&
            debugMockShiftState != State.CLOSED.name
        ) {
            State.WORKING
        } else {
            when (debugMockShiftState) {
                State.OPENING.name,
                State.WORKING.name -> State.OPENED
                State.CLOSING.name -> State.CLOSED
                else -> shift.state
            }
        }.also {
            repository.debugSharedPreferences.debugMockShiftState.value = it.name
        }
        repository.ftasksPreferences.run {
            this.shiftState.value = shiftState
            courierType.value = shift.courierType
            this.isRouteCalculating.value = isRouteCalculating
            isTriggeredTasksLoading.value = true
            hasOfferTasks.value = tasks.any { it.state == TaskStateDb.OFFER }
            hasCurrentTasks.value = tasks.any {
                it.state == TaskStateDb.NEW || it.state == TaskStateDb.IN_PROGRESS || it.state == TaskStateDb.ARRIVED
            }
        }
        return isRouteCalculating to shiftState
    }
}
