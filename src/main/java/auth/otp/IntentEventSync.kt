/*
 * Turns auth events into platform actions. A BravaViaEvent runs through an action launcher whose
 * body first tries automatic entry and otherwise hands the action to the router. An
 * IntentSenderEvent is started through the provider's activity-result launcher, and other event
 * types are ignored.
 */
package auth.otp

import actions.AuthActionLauncher
import androidx.activity.result.IntentSenderRequest
import app.bravavia.AuthEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Synchronizes auth-related intent and event processing. */
class IntentEventSync(
    private val flow: Flow<AuthEvent>,
    private val viewModel: ContextProvider,
) {
    suspend fun run() {
        flow.collect(IntentEventCollector(viewModel))
    }

    private class IntentEventCollector(
        private val viewModel: ContextProvider,
    ) : FlowCollector<AuthEvent> {
        override suspend fun emit(event: AuthEvent) {
            if (event is AuthEvent.BravaViaEvent) {
                // The lambda reads the handler from its state only when it runs, so it sees the
                // handler current at that moment rather than when the event arrived.
                AuthActionLauncher.create(viewModel, event.source, viewModel.authViewModel()::onUrlLinkClicked) {
                    val handler = viewModel.authViewModel().bravaViaHandlerState.value
                    val data = event.data
                    val action = event.action
                    // A false result means automatic entry did not take the action, so the router
                    // proceeds with it instead.
                    if (!handler.tryAutoEntry(data, action, false)) {
                        handler.router.proceed(action)
                    }
                }.run()
            } else if (event is AuthEvent.IntentSenderEvent) {
                // Wraps the event's IntentSender in a request so the registered launcher can start
                // it and receive its result.
                val request = IntentSenderRequest.Builder(event.intentSender).build()
                viewModel.intentSenderLauncher.launch(request)
            }
        }
    }
}
