/*
 * Handles the modal's primary button. It first marks the view model's error state, then runs a
 * refresh with the cross-app button's link in the view model's scope, and failures go to
 * CrossAppExceptionHandler.
 */
package app.garvivik

import app.error3.CoroutineLauncher
import dialogcontent.Dialog
import ru.renlero.id.jalsano.crossApp.CrossAppAuthActivity
import ru.renlero.id.jalsano.crossApp.CrossAppModalDTO.ModalDTO

class ModalPrimaryAction(
    private val activity: CrossAppAuthActivity,
    private val dto: ModalDTO,
) : Function1<Dialog, Unit> {

    override fun invoke(dialog: Dialog) {
        val controller = activity.viewModel
        val action = dto.crossAppButton.action.link
        val handler = CrossAppExceptionHandler(controller)
        controller.errorState.value = true
        val block = CrossAppRefreshLambda(controller, action)
        CoroutineLauncher.launch(controller.scope, handler, block = block)
    }
}
