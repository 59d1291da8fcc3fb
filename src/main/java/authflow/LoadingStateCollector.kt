/*
 * Collects loading flags into a LoadingStateEmitter, which toggles the auth screen's loader and
 * the activity's loading state.
 */
package authflow

import kotlinx.coroutines.flow.Flow
import ru.renlero.id.jalsano.main.AuthFlowActivity
import authui.AuthScreenBinding

class LoadingStateCollector(
    private val flow: Flow<Boolean>,
    private val activity: AuthFlowActivity,
    private val binding: AuthScreenBinding,
) {
    suspend fun collect() {
        flow.collect(LoadingStateEmitter(activity, binding))
    }
}
