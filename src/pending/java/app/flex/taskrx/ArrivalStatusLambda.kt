package app.flex.taskrx

import io.reactivex.Completable
import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.base.domain.model.user.Config
import ru.renlero.flex.common.domain.model.flex.TaskState
import task.Task

/**
 * Marks the task as arrived at the new user location. A task in progress is marked
 * only after the distance check against the configured allowed distance.
 */
class ArrivalStatusLambda(
    private val owner: ShiftTaskInteractor,
    private val task: Task,
) : Function1<LatLng, Completable> {
    override fun invoke(p0: LatLng): Completable {
        var param = p0
        if (task.state == TaskState.IN_PROGRESS) {
            // The config is read on every call, so a changed allowed distance applies to the next
            // location.
            val distanceInMeters =
                ((owner.userPreferencesRepository.getConfig().getValue()) as Config)
                    .getTaskArrivedStatusChangeAllowedDistanceInMeters()
            // An in-progress task changes to arrived only after the distance check, chained ahead
            // of the change.
            return owner.checkDistanceUseCase.checkDistance(
                    task.id,
                    distanceInMeters,
                    param,
                ).flatMapCompletable(RejectPhotoWrapper(
                    0,
                    {
                        owner.taskListRepository.changeToArrived(
                            task,
                            param,
                        )
                    },
                ),)
        }
        // For any other state the change is made directly, without a distance check.
        return owner.taskListRepository.changeToArrived(task, param)
    }
}
