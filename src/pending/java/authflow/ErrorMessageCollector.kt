package authflow

import re.f_2
import ru.renlero.id.jalsano.main.AuthFlowActivity
import authui.AuthScreenBinding

class ErrorMessageCollector(
    private val flow: f_2<String?>,
    private val activity: AuthFlowActivity,
    private val binding: AuthScreenBinding,
) {
    suspend fun collect() {
        // Each error message, or null, is shown through one ErrorMessageEmitter.
        flow.collect(ErrorMessageEmitter(activity, binding))
    }
}
