/*
 * Logs a non-null error message and then forces the view model's state to ReloadOutcome; a null
 * message skips only the logging.
 */
package app.selfreg.web

import app.logging2.Logger

class OnErrorFunction(
    private val viewModel: OnboardingViewModel,
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        message?.let { Logger.logRouter.logError(it) }

        while (true) {
            val oldState = viewModel.mutableState.value
            val newState = NavigationOutcome.ReloadOutcome.instance

            // Retries until the swap lands.
            if (viewModel.mutableState.compareAndSet(oldState, newState)) {
                break
            }
        }
    }
}
