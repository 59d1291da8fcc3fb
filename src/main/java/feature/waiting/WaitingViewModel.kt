/*
 * Runs a two-step check for a waiting screen. An OnStartCheck event collects fetchCheckInPark, and
 * each value it emits starts collecting fetchSecurityCheck for the ticket id. Screen content goes
 * out through state, starting at LoadingState, and one-off Processing and Success effects go out
 * through events. The ticket id is kept in parkId so ReloadEvent can restart the second step, and
 * checkJob keeps that step to one collector at a time.
 */
package feature.waiting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import approval.ApprovalStatus
import app.logging2.Logger
import app.navigation2.NavigationCommand
import app.navigation2.ResultCallback
import app.selfreg.flow.SelfRegApi
import app.selfreg.web.SelfRegWebFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.feature.waiting.data.CourierNotFoundExceptions
import ru.renlero.flex.selfreg.feature.waiting.data.PendingExceptions

internal class WaitingViewModel(
    private val selfRegistrationRepository: SelfRegApi,
    private val featureNavigation: ResultCallback
) : ViewModel() {

    // Keep last action for retry
    private var lastEvent: ViewEvent? = null

    /**
     * Set only by OnStartCheck with a non-null ticket; until then ReloadEvent passes null and
     * startSecurityCheck does nothing.
     */
    private var parkId: Long? = null

    /**
     * The running security-check collection; replaced on each restart so an older flow cannot keep
     * overwriting the state.
     */
    private var checkJob: Job? = null

    private val stateFlow = MutableStateFlow<ViewState>(ViewState.LoadingState)
    /**
     * No replay or buffer: effects emitted while nothing collects events are dropped, and emit
     * waits for active collectors.
     */
    private val eventFlow = MutableSharedFlow<WaitingEffect>()

    val state = stateFlow.asStateFlow()
    val events = eventFlow.asSharedFlow()

    /**
     * A null id leaves state untouched; otherwise the pending screen is shown at once, before any
     * check result arrives.
     */
    fun startSecurityCheck(parkId: Long?) {
        parkId?.let {
            stateFlow.update {
                ViewState.ContentState(
                    uiModel = UiModel(
                        checkingState = UiModel.CheckingState.PENDING,
                        image = R.mipmap.ic_alarm,
                        title = R.string.fragment_waiting_process_title,
                        message = R.string.fragment_waiting_process_message,
                        buttonTitle = R.string.button_refresh_title
                    )
                )
            }
            // Cancel first so a repeated call, e.g. from ReloadEvent, leaves just one collector
            // writing to stateFlow.
            checkJob?.cancel()
            checkJob = viewModelScope.launch {
                selfRegistrationRepository.fetchSecurityCheck(it)
                    .catch {
                        // PendingExceptions ends the flow without changing the screen, so the
                        // pending content stays; any other error shows ErrorState and is logged.
                        if (it !is PendingExceptions) {
                            stateFlow.update { ViewState.ErrorState }
                            Logger.logRouter.logException(it)
                        }
                    }
                    .collect { check ->
                        when (check.status) {
                            ApprovalStatus.APPROVED -> {
                                stateFlow.update {
                                    ViewState.ContentState(
                                        UiModel(
                                            checkingState = UiModel.CheckingState.SUCCESS,
                                            image = R.mipmap.ic_courier_ok,
                                            title = R.string.fragment_waiting_success_title,
                                            message = R.string.fragment_waiting_success_message,
                                            buttonTitle = R.string.button_learning_title
                                        )
                                    )
                                }
                                // Emitted after the state update, so a collector reacting to
                                // Success already sees the success content in state.
                                eventFlow.emit(WaitingEffect.Success)
                            }
                            // Still checking: the pending screen stays.
                            ApprovalStatus.PENDING, ApprovalStatus.EMPTY -> Unit
                            ApprovalStatus.DENIED -> {
                                stateFlow.update {
                                    ViewState.ContentState(
                                        UiModel(
                                            checkingState = UiModel.CheckingState.REJECT,
                                            image = R.mipmap.ic_hand_cross_m,
                                            title = R.string.fragment_waiting_reject_title,
                                            message = R.string.fragment_waiting_reject_message,
                                            buttonTitle = null
                                        )
                                    )
                                }
                            }
                        }
                    }
            }
        }
    }

    fun handleEvent(event: ViewEvent) {
        // RetryEvent is never stored, so lastEvent only ever holds a non-retry event and replaying
        // it cannot loop back into another retry.
        event.takeIf { it != ViewEvent.RetryEvent }
            ?.apply { lastEvent = this }

        when (event) {
            // Does nothing before any other event has arrived; replaying OnStartCheck repeats both
            // steps, replaying ReloadEvent only the security check.
            ViewEvent.RetryEvent -> lastEvent?.let(::handleEvent)

            ViewEvent.ReloadEvent -> {
                viewModelScope.launch {
                    eventFlow.emit(WaitingEffect.Processing)
                }
                // Also stops a running check when parkId is null, where startSecurityCheck returns
                // without touching checkJob.
                checkJob?.cancel()
                startSecurityCheck(parkId)
            }

            is ViewEvent.OnStartCheck -> {
                val ticketId = event.ticketId
                // Both ticket fields must be present, though ticketStatus is otherwise unused;
                // missing either shows ErrorState without storing parkId.
                if (ticketId != null && event.ticketStatus != null) {
                    parkId = ticketId
                    viewModelScope.launch {
                        // This collection is not kept in checkJob, so ReloadEvent does not cancel
                        // it.
                        selfRegistrationRepository.fetchCheckInPark()
                            .catch {
                                // CourierNotFoundExceptions gets its own content with a support
                                // button title instead of the generic ErrorState, and is not
                                // logged.
                                if (it is CourierNotFoundExceptions) {
                                    stateFlow.update {
                                        ViewState.ContentState(
                                            UiModel(
                                                checkingState = UiModel.CheckingState.NOT_FOUND,
                                                image = R.mipmap.ic_warning,
                                                title = R.string.fragment_waiting_not_found_title,
                                                message = R.string.fragment_waiting_not_found_message,
                                                buttonTitle = R.string.button_support_title
                                            )
                                        )
                                    }
                                } else {
                                    stateFlow.update { ViewState.ErrorState }
                                    Logger.logRouter.logException(it)
                                }
                            }
                            .collect { startSecurityCheck(ticketId) }
                    }
                } else {
                    stateFlow.update { ViewState.ErrorState }
                }
            }

            is ViewEvent.ContinueEvent -> {
                // Replaces the top destination with a new SelfRegWebFragment; state and effects
                // stay unchanged.
                featureNavigation.onResult(NavigationCommand.ReplaceTop(SelfRegWebFragment()))
            }
        }
    }
}
