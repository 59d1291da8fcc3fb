package authflow

import re.f_2
import ru.renlero.id.jalsano.main.AuthFlowActivity
import authui.AuthScreenBinding

/**
 * Routes every loading flag from the flow through one LoadingStateEmitter.
 */
class LoadingStateCollector(
    private val flow: f_2<Boolean>,
    private val activity: AuthFlowActivity,
    private val binding: AuthScreenBinding,
) {
    suspend fun collect() {
        flow.collect(LoadingStateEmitter(activity, binding))
    }
}
