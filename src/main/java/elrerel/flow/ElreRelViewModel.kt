package elrerel.flow

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.jalsano.data.JalsaNoActions
import authflow.AuthFlowInteractor
import authflow.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.id.jalsano.requestElreRel.data.RequestElreRelDTO
import screen.ScreenStateHolderContract

/**
 * The operator mobile-ID consent page: loads it for the flow's page ([FetchElreRelAction]) and sends the courier's
 * answers to its buttons' actions; a page without a button action, or a refused permission, ends the page.
 */
class ElreRelViewModel(
    val app: Application,
    viewModelScope: ScreenStateHolderContract,
    savedStateHandle: SavedStateHandle,
    config: JalsaNoActions,
    authRepository: AuthFlowInteractor,
) : ViewModel() {

    class Progress(private val holder: ScreenStateHolderContract) {
        fun start() = holder.showProgress()
        fun stop() = holder.resetState(null)
    }

    /** The page is done with; [reset] before the page loads again. */
    class FinishEvent {
        val events = MutableStateFlow<Unit?>(null)
        fun post(value: Unit) {
            events.value = value
        }
        fun reset() {
            events.value = null
        }
    }

    val context: Context get() = app
    val progress = Progress(viewModelScope)
    val dtoState = MutableStateFlow<RequestElreRelDTO?>(null)
    val finishEvent = FinishEvent()
    val session = authRepository
    val repository = config
    val savedState = SessionStore(savedStateHandle)

    suspend fun performAction(action: AtomActionDTO?, values: Map<String, String>?) {
        val link = action?.link
        if (link == null) {
            finishEvent.post(Unit)
            return
        }
        val answer = repository.submitAction(link, values, false, false) ?: return
        if (!session.proceed(answer, session.currentItem().phone)) finishEvent.post(Unit)
    }
}
