/*
 * Saves the form for the view model's ticket; once the save flow emits, it pops to root and shows
 * WaitingFragment, and on failure it logs the error and shows it as an error state.
 */
package app.selfreg.forms

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.logging2.Logger
import app.navigation2.NavigationCommand
import app.navigation2.navigate
import feature.waiting.WaitingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import ru.renlero.flex.selfreg.feature.forms.presentation.thirdstep.data.SaveFormsDTO

class SaveFormsLambda(
    private val viewModel: ThirdStepViewModel,
    private val saveForms: SaveFormsDTO,
    private val manager: FragmentManager,
    private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends the caller until the save flow completes or fails.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // With a null ticketId, nothing is saved and no state changes.
        viewModel.ticketId?.let { it ->
            viewModel.signupRepository.saveForms(it.toLong(), saveForms)
                .catch { error ->
                    Logger.logRouter.logException(error)
                    // catch handles only upstream errors, so failures in the navigation below are
                    // not turned into an error state.
                    viewModel.mutableState.update { ViewState.Error(error.message.toString()) }
                }
                .collect {
                    // Runs for each emitted value, so a flow that emits twice would navigate
                    // twice.
                    navigate(
                        manager,
                        activity,
                        NavigationCommand.PopToRoot
                    )
                    // Is issued after the pop to root, so WaitingFragment is shown once the stack
                    // has been cleared back.
                    navigate(manager, activity, NavigationCommand.Replace(
                        WaitingFragment()
                    ))
                }
        }
    }
}
