/*
 * Ignores its Int argument and sends the next task event for the stored task and user position.
 */
package app.flex.taskrx

import ru.renlero.flex.base.domain.model.LatLng
import flex.task.Task2

class ArrivedLocationLambda(
    val source: ShiftTaskInteractor,
    val state: Task2,
    val newUserLatLng: LatLng
) : Function1<Int, io.reactivex.Completable> {
    override fun invoke(it: Int): io.reactivex.Completable = source.tasksRepository.sendNextTaskEvent(state, newUserLatLng)
}
