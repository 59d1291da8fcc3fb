package policy

import io.reactivex.functions.Action
import ru.renlero.flex.common.data.model.request.LatLng
import ru.renlero.flex.taskcomplete.data.worker.OrderByDoorDoneWorker

/**
 * Either clears the new offer policy flag of a [LocalPersonalDataPolicyRepository]
 * or runs an [OrderByDoorDoneWorker] callback, depending on [variant].
 */
class DoorDoneRunnable(
    private val data: Any,
    private val variant: Int,
) : Action {

    override fun run() {
        // Variant 0 needs a LocalPersonalDataPolicyRepository and every other variant a LatLng;
        // any other data throws ClassCastException.
        when (variant) {
            0 -> (data as LocalPersonalDataPolicyRepository).userPreferencesRepository.isNewOfferPolicyAvailable().value = false
            else -> OrderByDoorDoneWorker.sendDoneEventWithLocation(data as LatLng)
        }
    }
}
