package app.flex.taskrx

import ru.renlero.flex.base.domain.model.LatLng
import flex.task.Task2

class ArrivedLocationLambda(
    val source: ShiftTaskInteractor2,
    val state: Task2,
    val newUserLatLng: LatLng
) : Function1<Int, id.b_2> {
    /**
     * The Int is ignored. The status always changes with the captured task and location.
     */
    override fun invoke(it: Int): id.b_2 = source.tasksRepository.changeTaskStatus(state, newUserLatLng)
}
