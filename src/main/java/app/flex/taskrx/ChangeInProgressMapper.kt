/*
 * While a state change is in progress, this emits FORBIDDEN at once. Otherwise it zips the shift
 * state with the route-calculating flag through PairBiFunction and maps each zipped value, cast to
 * a state–Boolean pair, through ShiftButtonModeMapper.
 */
package app.flex.taskrx

import flex.task.MapMode
import ru.renlero.flex.common.domain.model.flex.Shift

class ChangeInProgressMapper(
    val repository: DebugTaskListInteractor
) : Function1<Boolean, io.reactivex.Single<*>> {
    override fun invoke(isStateChangeInProgress: Boolean): io.reactivex.Single<*> {
        return if (isStateChangeInProgress) {
            io.reactivex.Single.just(MapMode.FORBIDDEN)
        } else {
            io.reactivex.Single.zip(
                    repository.tasksRepository.getShiftState(),
                    repository.tasksRepository.getRouteCalculating(),
                    PairBiFunction(ShiftStatePairer),
                ).map { ShiftButtonModeMapper(it as Pair<Shift.State, Boolean>) }
        }
    }
}
