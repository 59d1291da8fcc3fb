package app.flex.taskrx

import io.reactivex.Completable
import ru.renlero.flex.tracking.location.domain.model.GetLocationException
import flex.task.Task2

/**
 * Marks the task as arrived without a location when the location could not be
 * obtained; any other error is passed on.
 */
class LocationErrorHandler(
    val source: ShiftTaskInteractor,
    val state: Task2
) : Function1<Throwable, io.reactivex.Completable> {
    /**
     * If the location lookup fails, the status still changes, only with a null location. Other
     * errors go unchanged to io.reactivex.Completable.error.
     */
    override fun invoke(it: Throwable): io.reactivex.Completable = when (it) {
        is GetLocationException -> source.tasksRepository.sendNextTaskEvent(state, null)
        else -> Completable.error(it)
    }
}
