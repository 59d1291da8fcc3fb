package app.flex.taskrx

import ru.renlero.flex.tracking.location.domain.model.GetLocationException
import flex.task.Task2

class LocationErrorHandler(
    val source: ShiftTaskInteractor2,
    val state: Task2
) : Function1<Throwable, id.b_2> {
    /**
     * If the location lookup fails, the status still changes, only with a null location. Other
     * errors go unchanged to id.b_2.k.
     */
    override fun invoke(it: Throwable): id.b_2 = when (it) {
        is GetLocationException -> source.tasksRepository.changeTaskStatus(state, null)
        else -> id.b_2.k(it)
    }
}
