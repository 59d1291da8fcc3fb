/*
 * Tracks one self-registration ticket's activation and turns the outcome into either UI state or a
 * finished flow. startActivationCheck collects the repository's status flow. On SUCCESS it runs
 * the app-wide hooks, clears them and sends Finish with the result to the navigation callback. Any
 * other status, or an error in the stream, becomes an Error state that uiState exposes.
 */
package activation

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.config.AppHooks
import app.config.SelfRegistrationResult
import app.navigation2.NavigationCommand
import app.navigation2.ResultCallback
import app.selfreg.flow.SelfRegApi
import delivery.status.DeliveryStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch

/**
 * The activation screen: polls the ticket's activation status (the repository retries while it is
 * pending); once the courier is added, hands the result to the app's hooks and finishes the flow.
 */
internal class ActivationViewModel(
    private val selfRegistrationRepository: SelfRegApi,
    private val featureNavigation: ResultCallback
) : ViewModel() {

    val mutableUiState = MutableStateFlow<ActivationUiState>(ActivationUiState.Loading)
    val uiState = mutableUiState.asStateFlow()

    suspend fun startActivationCheck(ticketId: Long, activity: Activity) {
        selfRegistrationRepository.fetchTicketStatus(ticketId)
            .catch { mutableUiState.value = ActivationUiState.Error(it.message.toString()) }
            .collect { status ->
                if (status == DeliveryStatus.SUCCESS) {
                    val result = SelfRegistrationResult(true)
                    AppHooks.registrationCallback?.invoke(result)
                    // Each hook is cleared right after it runs, so a second SUCCESS emission does
                    // not call it again.
                    AppHooks.registrationCallback = null
                    AppHooks.activityCallback?.invoke(activity)
                    AppHooks.activityCallback = null
                    featureNavigation.onResult(NavigationCommand.Finish(result))
                } else {
                    // Any status other than SUCCESS shows its enum name as the error text.
                    mutableUiState.value = ActivationUiState.Error(status.name)
                }
            }
    }
}
