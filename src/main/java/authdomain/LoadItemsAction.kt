package authdomain

import authflow.AuthFlowInteractor
import kotlinx.coroutines.CoroutineScope

/** Loads the flow's page again: the one [deeplink] names, else the current one (the host's retry). */
class LoadItemsAction(
    private val interactor: AuthFlowInteractor,
    private val deeplink: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        interactor.reload(deeplink ?: interactor.currentItem().id)
    }
}
