/*
 * Handles the modal's secondary button by launching a sign-in with the entry button's link in the
 * view model's scope. Unlike the primary action, it passes no exception handler and leaves
 * errorState unchanged.
 */
package app.garvivik

import app.error3.CoroutineLauncher
import dialogcontent.Dialog
import ru.renlero.id.jalsano.crossApp.CrossAppAuthActivity
import ru.renlero.id.jalsano.crossApp.CrossAppModalDTO.ModalDTO

class ModalSecondaryAction(
    private val activity: CrossAppAuthActivity,
    private val dto: ModalDTO,
) : Function1<Dialog, Unit> {

    override fun invoke(dialog: Dialog) {
        val controller = activity.viewModel
        val action = dto.entryButton.action.link
        val block = CrossAppSignInLambda(controller, action)
        CoroutineLauncher.launch(controller.scope, block = block)
    }
}
