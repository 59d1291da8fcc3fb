package app.flex.taskrx

import io.reactivex.Completable
import ru.renlero.flex.tracking.location.domain.model.GetLocationException
import task.Task

/**
 * Marks the task as arrived without a location when the location could not be
 * obtained; any other error is passed on.
 */
class LocationErrorHandler(
    private val owner: ShiftTaskInteractor,
    private val task: Task,
) : Function1<Throwable, Any?> {
    override fun invoke(p0: Throwable): Any? {
        // Only a failed location lookup is recovered, by changing the task to arrived with a null
        // location.
        if (p0 is GetLocationException) {
            return owner.taskListRepository.changeToArrived(task, null)
        }
        return Completable.error(p0)
    }
}
