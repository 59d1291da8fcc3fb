/*
 * Drives the cancellation-reason screen. onEvent takes each intent and updates the UiModel in
 * state, and the UI reads it through readOnlyState. InitIntent must come first, because it stores
 * the taskId and resultMode that later intents read. ReasonSelectedIntent sets Saving, sends the
 * chosen reason through the repository, and passes the outcome to ResetStateOnError or
 * NavigateToCancelScreen. NextTaskIntent closes the fragment with a result key picked from
 * resultMode.
 */
package cancelreasons

import app.rx2.applySchedulers
import app.scheduling.SchedulersComponent
import app.viewmodel.RouterViewModel
import cysavex.EntryPoint
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.renlero.flex.navigation.core.NavHost
import ru.renlero.flex.navigation.core.NavResult
import ru.renlero.flex.cysavex.domain.repository.CancellationReasonsRepository

class CancellationReasonsViewModel constructor(
    private val cancellationReasonsRepository: CancellationReasonsRepository,
    private val schedulersFactory: SchedulersComponent,
) : RouterViewModel() {

  internal val state = MutableStateFlow(UiModel())
  val readOnlyState: StateFlow<UiModel> = state.asStateFlow()

  fun onEvent(event: CancellationReasonsIntent) {
    when (event) {
      is CancellationReasonsIntent.InitIntent -> {
        // Non-empty reasons from the arguments fill the model. With an empty list the current
        // reasons, taskId and resultMode stay as they are, and only stateLCE switches to
        // BravaViaStateEvent.
        val newUiModel: UiModel = if (event.args.reasons.isNotEmpty()) {
          state.value.copy(
              stateLCE = ExitAction.BravaViaParams,
              reasons = event.args.reasons,
              taskId = event.args.taskId,
              resultMode = event.args.resultMode
          )
        } else {
          state.value.copy(stateLCE = ExitAction.BravaViaStateEvent)
        }
        state.update { newUiModel }
      }
      is CancellationReasonsIntent.ReasonSelectedIntent -> {
        // A missing selection is sent as the id "-1".
        val reasonId = event.selectedReason?.id ?: "-1"
        state.update { it.copy(stateLCE = ExitAction.Saving) }

        disposables.add(
            cancellationReasonsRepository
                .sendCancellationReason(
                    taskId = readOnlyState.value.taskId,
                    reason = reasonId
                )
                .applySchedulers(schedulersFactory)
                .subscribeBy(
                    onError = ResetStateOnError(this),
                    onComplete = NavigateToCancelScreen(this)
                )
        )
      }
      CancellationReasonsIntent.NextTaskIntent -> {
        // Only GIVE_OUT and TASK map to a key; any other resultMode throws.
        val key = when(state.value.resultMode) {
          EntryPoint.GIVE_OUT -> "KEY_TASK_CANCEL_GIVE_OUT_RESULT_MODE_REQUEST_KEY"
          EntryPoint.TASK -> "KEY_TASK_CANCEL_TASK_RESULT_MODE_REQUEST_KEY"
          else -> throw IllegalStateException("Unknown resultMode ${state.value.resultMode}")
        }
        router.finish(NavHost.FRAGMENT, NavResult.Event(key))
      }
    }
  }
}
