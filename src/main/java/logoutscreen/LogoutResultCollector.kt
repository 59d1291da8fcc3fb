/*
 * Turns the final auth state into a logout result, hands it to the app's registered result
 * callback and closes the screen. Each emission dismisses any open dialog, maps the close reason,
 * delivers the result and finishes the activity, in that order.
 */
package logoutscreen

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.auth.AppModules
import logoutresult.LogoutResult
import app.authstate.AuthState
import ru.renlero.id.logout.presentation.LogoutActivity

class LogoutResultCollector(
    private val flow: Flow<AuthState>,
    private val activity: LogoutActivity
) {

    suspend fun collect() {
        flow.collect(LogoutResultEmitter(activity))
    }

    private class LogoutResultEmitter(
        private val activity: LogoutActivity
    ) : FlowCollector<AuthState> {

        override suspend fun emit(value: AuthState) {
            val state = when (value) {
                is AuthState.Close -> value
            }

            activity.controller?.dismiss()

            // A Success reason carries its token, an Empty reason gives Done with no token, and a
            // null reason gives Idle.
            val result = when (val reason = state.reason) {
                is AuthState.Close.Outcome.Success -> LogoutResult.Done(token = reason.token)
                is AuthState.Close.Outcome.Empty -> LogoutResult.Done(token = null)
                null -> LogoutResult.Idle
            }

            // The result callback is delivered once and then cleared
            AppModules.requireConfig().getActionComponent().run {
                resultCallback?.invoke(result)
                resultCallback = null
            }

            activity.finish()
        }
    }
}
