/*
 * Coroutine body for a disclaimer button: opens the button's action link through the auth flow
 * interactor, then hides the overlay.
 */
package app.auth.ui

import kotlinx.coroutines.CoroutineScope
import ru.renlero.id.common.disclaimer.DisclaimerDTO

internal class DisclaimerActionLambda(
    private val disclaimerButton: DisclaimerDTO.DisclaimerButtonDTO,
    private val viewModel: EntryViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Throws IllegalArgumentException when the button has no action or no link, before
        // anything opens.
        val deeplink = requireNotNull(disclaimerButton.action?.link)

        viewModel.authFlowInteractor.openDeeplink(deeplink)
        viewModel.hideOverlay()
    }
}
