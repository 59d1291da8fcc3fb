package app.garvivik

import app.error3.CoroutineLauncher
import dialogs.Dialog2
import ru.renlero.id.jalsano.crossApp.CrossAppAuthActivity
import ru.renlero.id.jalsano.crossApp.CrossAppModalDTO.ModalDTO

class ModalSecondaryAction(
    private val activity: CrossAppAuthActivity,
    private val dto: ModalDTO,
) : Function1<Dialog2, Unit> {

    /**
     * Unlike the primary action, this leaves success unchanged and launches without an exception
     * handler.
     */
    override fun invoke(dialog: Dialog2) {
        val controller = activity.viewModel
        val action = dto.entryButton.action.link
        val block = CrossAppSignInLambda(controller, action)
        CoroutineLauncher.launch(controller.scope, block = block)
    }
}
