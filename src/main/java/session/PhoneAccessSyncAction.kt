package session

import authdomain.FastEntryScreens
import authflow.AuthFlowInteractor
import kotlinx.coroutines.CoroutineScope

/** A consent left unanswered: the flow's current page is shown again, with [values] it had, if any. */
class PhoneAccessSyncAction(
    private val session: AuthFlowInteractor,
    private val values: Map<String, String>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.screens.emit(FastEntryScreens.ReplaceScreen(session.currentItem()))
    }
}
