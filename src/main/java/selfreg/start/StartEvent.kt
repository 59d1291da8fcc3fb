package selfreg.start

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** What the start screen asks of its view model. */
internal sealed interface StartEvent {
    /** Load again: find the phone's ticket (or create one) and go to its step. */
    object RetryEvent : StartEvent
}

internal fun StartViewModel.handleEvent(event: StartEvent) {
    when (event) {
        StartEvent.RetryEvent -> {
            mutableState.value = ViewState.Loading
            viewModelScope.launch { findTicketJob() }
        }
    }
}
