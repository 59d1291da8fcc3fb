/*
 * Runs the block-user screen by exposing its state and one-shot effects as flows. It moves to a
 * loaded model on creation and resets the shared task state holder when cleared.
 */
package app.blockuser

import androidx.lifecycle.viewModelScope
import app.state.TaskStateHolder
import app.viewmodel.RouterViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BlockUserViewModel(private val repository: TaskStateHolder) : RouterViewModel() {

    val uiState = MutableStateFlow<BlockUserState>(BlockUserState.Idle)
    val events = MutableSharedFlow<UiEffect>()

    init {
        uiState.value = BlockUserState.Loaded(BlockUserUiModel())
    }

    fun onCloseClick() {
        viewModelScope.launch {
            // The shared flow has no replay or buffer, so emit can suspend for slow collectors,
            // and the effect is lost if nobody is collecting.
            events.emit(UiEffect.Close.instance)
        }
    }

    override fun onCleared() {
        repository.reset()
        super.onCleared()
    }

}
