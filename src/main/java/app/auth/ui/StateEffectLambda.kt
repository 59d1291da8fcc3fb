/*
 * Coroutine body for a hint button: hides the overlay, then acts by button type. Reload and
 * deeplink buttons go through the auth flow interactor; a deeplink first sends its click event to
 * analytics if it has one. An action button closes the custom tabs and runs the action with its
 * data. A biometry button is passed to the biometry view model.
 */
package app.auth.ui

import entry.vo.EntryVO.HintButton
import kotlinx.coroutines.CoroutineScope

internal class StateEffectLambda(
    private val viewModel: EntryViewModel,
    private val action: HintButton,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            hideOverlay()
            when (val it = action) {
                is HintButton.Reload -> authFlowInteractor.reload(it.deeplink)
                is HintButton.Deeplink -> with(it) {
                    trackClickAction?.let { track ->
                        analytics().track(track)
                    }
                    authFlowInteractor.openDeeplink(deeplink = deeplink)
                }
                is HintButton.Action -> with(it) {
                    customTabs.close()
                    performAction(
                        action = action,
                        data = data,
                    )
                }
                is HintButton.Biometry -> {
                    val viewModel = biometryViewModel.value
                    viewModel.requestBiometry(biometry = it)
                }
            }
            // Makes the with block yield Unit whatever the when branches return.
            Unit
        }
    }
}
