package app.flex.taskrx

import flex.task.MapMode

class StateChangeLoaderLambda(
    val repository: ShiftTaskInteractor
) : Function1<Boolean, id.x_2<*>> {
    /**
     * A change in progress yields FORBIDDEN. Otherwise ShiftToScreenStateMapper turns the state
     * and route flag into a mode.
     */
    override fun invoke(isStateChangeInProgress: Boolean): id.x_2<*> = if (isStateChangeInProgress) {
        id.x_2.f(MapMode.FORBIDDEN)
    } else {
        yd.q_2(
            id.x_2.l(
                repository.tasksRepository.getShiftState(),
                repository.tasksRepository.isRouteCalculating(),
                PairCombiner(ShiftStateWithRouteZipper.InstanceHolder.instance),
            ),
            MultiMapper(0, ShiftToScreenStateMapper.InstanceHolder.instance)
        )
    }
}
