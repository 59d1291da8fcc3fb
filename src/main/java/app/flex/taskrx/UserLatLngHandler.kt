/*
 * Sends the next task event for a new user position. For an IN_PROGRESS task, it first runs a
 * distance check using the config's current allowed arrival distance. For every other state, it
 * sends the event at once.
 */
package app.flex.taskrx

import ru.renlero.flex.base.domain.model.LatLng
import ru.renlero.flex.common.domain.model.flex.TaskState
import flex.task.Task2

class UserLatLngHandler(
    val source: ShiftTaskInteractor,
    val state: Task2
) : Function1<LatLng, io.reactivex.Completable> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(newUserLatLng: LatLng): io.reactivex.Completable = if (state.state == TaskState.IN_PROGRESS) {
        val distance = source.userPreferencesRepository.config
            .value
            .taskArrivedStatusChangeAllowedDistanceInMeters
        val isNearbyPlace = source.checkDistanceUseCase.buildRoute(state.id, distance, newUserLatLng)

        // Each value of the check becomes the event Completable through IndexedPreviewMapper kind
        // 0 and ArrivedLocationLambda, which ignores the value itself.
        isNearbyPlace.flatMapCompletable(IndexedPreviewMapper(0, ArrivedLocationLambda(source, state, newUserLatLng)) as io.reactivex.functions.Function<Any?, io.reactivex.CompletableSource>)
    } else {
        source.tasksRepository.sendNextTaskEvent(state, newUserLatLng)
    }
}
