/*
 * Applies a successful ping reply to local state, then removes the points that were sent. Settings
 * flags, feature keys, the active task state and the tracking interval are written on the caller's
 * thread, and the ids given at construction are deleted afterwards on the IO scheduler.
 */
package app.tracking.ping

import io.reactivex.Completable
import ru.renlero.flex.common.data.model.FTasksUpdateState
import ru.renlero.flex.tracking.location.domain.model.PingResponse

internal class ApiApplyPingResponse(
    private val owner: ApiTrackingRepository,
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
        // The deletion is not awaited, so invoke returns before the rows are gone.
        Completable.fromRunnable {
            owner.trackingDao.deleteByIds(pointIds.toSet())
        }.subscribeOn(owner.schedulersFactory.getIoScheduler())
            .subscribe()
    }
}
