package app.flex.taskrx

import flex.task.MapMode

class ChangeInProgressMapper(
    val repository: ShiftTaskInteractor2
) : Function1<Boolean, io.reactivex.Single<*>> {
    /**
     * While a shift state change runs, the map is FORBIDDEN. Otherwise the mode follows the latest
     * shift state and the route-calculation flag.
     */
    override fun invoke(isStateChangeInProgress: Boolean): io.reactivex.Single<*> {
        return if (isStateChangeInProgress) {
            io.reactivex.Single.just(MapMode.FORBIDDEN)
        } else {
            io.reactivex.Single.zip(
                    repository.tasksRepository.getShiftState(),
                    repository.tasksRepository.isRouteCalculating(),
                    StatePairCombiner(ShiftStatePairer.InstanceHolder.instance),
                ).map(IndexedModeMapper(0, ShiftButtonModeMapper.InstanceHolder.instance))
        }
    }
}
