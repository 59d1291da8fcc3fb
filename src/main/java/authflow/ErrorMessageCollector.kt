/*
 * Collects optional error messages into an ErrorMessageEmitter, which shows each one as a
 * notification on the auth screen.
 */
package authflow

import kotlinx.coroutines.flow.Flow
import ru.renlero.id.jalsano.main.AuthFlowActivity
import authui.AuthScreenBinding

class ErrorMessageCollector(
    private val flow: Flow<String?>,
    private val activity: AuthFlowActivity,
    private val binding: AuthScreenBinding,
) {
    suspend fun collect() {
        flow.collect(ErrorMessageEmitter(activity, binding))
    }
}
