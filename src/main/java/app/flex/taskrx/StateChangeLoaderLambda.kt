/*
 * While a state change is in progress, this emits FORBIDDEN without querying the repository.
 * Otherwise it zips shift state and route calculation through PairCombiner and maps the pair with
 * ShiftToScreenStateMapper. If either zipped Single fails, zip fails too.
 */
package app.flex.taskrx

import flex.task.MapMode

class StateChangeLoaderLambda(
    val repository: ShiftTaskInteractor
) : Function1<Boolean, io.reactivex.Single<*>> {
    override fun invoke(isStateChangeInProgress: Boolean): io.reactivex.Single<*> = if (isStateChangeInProgress) {
        io.reactivex.Single.just(MapMode.FORBIDDEN)
    } else {
        io.reactivex.Single.zip(
                repository.tasksRepository.getShiftState(),
                repository.tasksRepository.getRouteCalculating(),
                PairCombiner(ShiftStateWithRouteZipper.InstanceHolder.instance),
            ).map(ShiftToScreenStateMapper.InstanceHolder.instance)
    }
}
