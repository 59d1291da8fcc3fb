package policy

import io.reactivex.functions.Action
import ru.renlero.flex.flextasklist.presentation.map.FlexTaskMapPresenter

/**
 * Either clears the new policy flag of a [RemotePersonalDataPolicyRepository]
 * or runs a [FlexTaskMapPresenter] callback, depending on [variant].
 */
class PolicyOrMapRunnable(
    private val data: Any,
    private val variant: Int,
) : Action {

    override fun run() {
        when (variant) {
            // Variant 0 needs a RemotePersonalDataPolicyRepository and every other variant a
            // FlexTaskMapPresenter; any other data throws ClassCastException.
            0 -> (data as RemotePersonalDataPolicyRepository).userPreferencesRepository.isNewPolicyAvailable().value = false
            else -> FlexTaskMapPresenter.refreshTasksOf(data as FlexTaskMapPresenter)
        }
    }
}
