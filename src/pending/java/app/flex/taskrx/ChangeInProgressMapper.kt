package app.flex.taskrx

import flex.task.MapMode

class ChangeInProgressMapper(
    val repository: ShiftTaskInteractor2
) : Function1<Boolean, id.x_2<*>> {
    /**
     * While a shift state change runs, the map is FORBIDDEN. Otherwise the mode follows the latest
     * shift state and the route-calculation flag.
     */
    override fun invoke(isStateChangeInProgress: Boolean): id.x_2<*> {
        return if (isStateChangeInProgress) {
            id.x_2.f(MapMode.FORBIDDEN)
        } else {
            yd.q_2(
                id.x_2.l(
                    repository.tasksRepository.getShiftState(),
                    repository.tasksRepository.isRouteCalculating(),
                    StatePairCombiner(ShiftStatePairer.InstanceHolder.instance),
                ),
                IndexedModeMapper(0, ShiftButtonModeMapper.InstanceHolder.instance)
            )
        }
    }
}
