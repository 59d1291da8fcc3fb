/*
 * Callable that sets the view model state to BackOutcome, which the fragment treats as a loaded
 * page.
 */
package app.selfreg.web

import kotlinx.coroutines.flow.update

internal class OnLoadedReference(
    private val receiver: OnboardingViewModel
) : () -> Unit {

    override operator fun invoke() {
        receiver.mutableState.update { NavigationOutcome.BackOutcome.instance }
    }
}
