/*
 * Turns a disclaimer button click into a coroutine, launched on the view model's parent scope plus
 * its dispatcher, that runs DisclaimerActionLambda for that button.
 */
package app.auth.ui

import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import ru.renlero.id.common.disclaimer.DisclaimerDTO

class DisclaimerButtonClickHandler(
    private val viewModel: EntryViewModel
) : Function1<DisclaimerDTO.DisclaimerButtonDTO, Unit> {
    override fun invoke(button: DisclaimerDTO.DisclaimerButtonDTO) {
        (viewModel.parentScope + viewModel.dispatcher).launch(
            block = DisclaimerActionLambda(button, viewModel)
        )
    }
}
