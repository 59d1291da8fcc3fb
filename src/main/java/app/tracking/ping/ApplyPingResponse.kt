/*
 * Applies the locally built ping reply to local state in the same order as the API variant:
 * settings flags and feature keys first, then the active task state, then the tracking interval.
 * Last, ClearPointsTask deletes the batch's ids on the IO scheduler. This is not awaited, so
 * invoke returns before the rows are removed.
 */
package app.tracking.ping

import io.reactivex.Completable
import ru.renlero.flex.common.data.model.FTasksUpdateState
import ru.renlero.flex.tracking.location.domain.model.PingResponse

internal class ApplyPingResponse(
    private val owner: LocationTrackingRepository,
    private val pointIds: List<String>
) : (PingResponse) -> Unit {

    override fun invoke(response: PingResponse) {
        owner.userPreferencesRepository.apply {
            isNewVersionAvailable.value = response.isNewVersionAvailable
            isNewPolicyAvailable.value = response.isNewPolicyAvailable
            isNewOfferPolicyAvailable.value = response.isNewOfferAvailable
            activeFeaturesKeys.value = response.features.toSet()
            sendDeviceState.value = response.sendDeviceState
        }
        owner.fTasksPreferences.tasksUpdateState.value =
            FTasksUpdateState.hasActiveTaskIdState(response.activeTaskId)
        owner.trackingPreferences.trackingInterval.value = response.trackingInterval
        Completable.fromRunnable(
            ClearPointsTask(
                owner,
                pointIds
            )
        ).subscribeOn(owner.schedulersFactory.getIoScheduler()).subscribe()
    }
}
