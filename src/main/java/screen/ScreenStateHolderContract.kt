package screen

import authflow.ScreenState
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the sign-in host's [ScreenState], set by the pages' view models. */
class ScreenStateHolderContract {

    val state = MutableStateFlow<ScreenState>(ScreenState.Content)

    private var reload = false
    private var restriction = false

    fun showProgress() {
        state.value = ScreenState.Loading
    }

    fun showReload() {
        reload = true
    }

    fun showRestriction() {
        restriction = true
    }

    fun showError(message: String?) {
        state.value = ScreenState.Error(message, reload, restriction)
        reload = false
        restriction = false
    }

    fun resetState(message: String?) {
        state.value = ScreenState.Content
    }
}
