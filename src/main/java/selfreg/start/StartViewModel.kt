/*
 * Holds the start screen's state and turns failures into what the screen shows. State begins as
 * Loading and lives in mutableState, which the ticket jobs in the sibling files write directly
 * while the UI reads the read-only uiState. handleError is the shared catch target of those jobs.
 * It logs the throwable, then shows a fixed warning card, shows an error with the raw message, or
 * starts ticket creation.
 */
package selfreg.start

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SelfRegistrationConfig.VacancyParams
import app.logging2.Logger
import app.navigation2.NavigationCommand
import app.navigation2.ResultCallback
import app.selfreg.flow.SelfRegApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.renlero.flex.R
import ru.renlero.flex.selfreg.feature.start.data.AlreadyRegisteredException
import ru.renlero.flex.selfreg.feature.start.data.FindTicketException
import ru.renlero.flex.selfreg.feature.start.data.SecurityRejectException
import ru.renlero.flex.selfreg.feature.waiting.data.CourierNotFoundExceptions

internal class StartViewModel(
  val selfRegistrationRepository: SelfRegApi,
  val appName: String,
  val vacancyParams: VacancyParams,
  val featureNavigation: ResultCallback
) : ViewModel() {

  val mutableState = MutableStateFlow<ViewState>(ViewState.Loading)
  val uiState = mutableState.asStateFlow()

  fun handleError(throwable: Throwable) {
    Logger.logRouter.logException(throwable)
    val iconRes = R.mipmap.ic_warning
    val errorButtonLabelRes = R.string.button_support_title
    // These are declared without values, and Kotlin's definite-assignment check lets each branch
    // set them once.
    val titleRes: Int
    val subtitleRes: Int
    // A FindTicketException launches createTicketJob in viewModelScope, so a failed lookup turns
    // into ticket creation; if that job fails, its error comes back here. Any unmatched throwable
    // becomes ViewState.Error with message.toString(), which yields the text "null" when there is
    // no message.
    when (throwable) {
      is AlreadyRegisteredException -> {
        titleRes = R.string.fragment_start_already_registered_title
        subtitleRes = R.string.fragment_start_already_registered_subtitle
        mutableState.update { ViewState.Content(UiModel(iconRes, titleRes, subtitleRes, errorButtonLabelRes)) }
      }
      is CourierNotFoundExceptions -> {
        titleRes = R.string.fragment_waiting_not_found_title
        subtitleRes = R.string.fragment_waiting_not_found_message
        mutableState.update { ViewState.Content(UiModel(iconRes, titleRes, subtitleRes, errorButtonLabelRes)) }
      }
      is FindTicketException -> viewModelScope.launch { createTicketJob() }
      is SecurityRejectException -> {
        titleRes = R.string.fragment_waiting_reject_title
        subtitleRes = R.string.fragment_waiting_reject_message
        // This case uses its own image and passes null as the button label, unlike the other
        // cards.
        mutableState.update {
          ViewState.Content(
            UiModel(
              image = R.mipmap.ic_hand_cross_m,
              title = titleRes,
              message = subtitleRes,
              null
            )
          )
        }
      }
      else -> mutableState.update { ViewState.Error(throwable.message.toString()) }
    }
  }

  init {
    // The shared flow is created here but not kept
    MutableSharedFlow<NavigationCommand>().asSharedFlow()
  }
}
