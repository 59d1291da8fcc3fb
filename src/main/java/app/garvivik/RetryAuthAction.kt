/*
 * Retry callback that launches a reset in the view model's scope only while authInProgress reports
 * true; otherwise a call does nothing.
 */
package app.garvivik

import app.error3.CoroutineLauncher
import ru.renlero.id.jalsano.crossApp.CrossAppAuthActivity

class RetryAuthAction(
    private val activity: CrossAppAuthActivity,
) : Function0<Unit> {

    override fun invoke() {
        val controller = activity.viewModel
        if (controller.authInProgress.get()) {
            val block = CrossAppResetLambda(controller)
            CoroutineLauncher.launch(controller.scope, block = block)
        }
    }
}
