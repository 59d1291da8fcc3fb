/*
 * Error handler that sets the state to BravaViaStateEvent, which the fragment shows as its error
 * view.
 */
package cancelreasons

import kotlinx.coroutines.flow.update

class ResetStateOnError(private val viewModel: CancellationReasonsViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.state.update { it.copy(stateLCE = ExitAction.BravaViaStateEvent) }
    }
}
