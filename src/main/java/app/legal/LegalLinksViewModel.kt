/*
 * Maps screen events to UI output. An Idle event publishes a Loaded state holding the account id
 * and app version. Most other events emit one-shot actions, such as opening a fixed web address or
 * showing a snackbar. Retry runs and clears a global hook, and Refreshing sends Back to the
 * navigation callback.
 */
package app.legal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.AppHooks
import app.navigation2.NavigationCommand
import app.navigation2.ResultCallback
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LegalLinksViewModel(
    private val accountId: String,
    private val appVersion: String,
    private val featureNavigation: ResultCallback,
) : ViewModel() {

    /**
     * Starts as Idle, and only an Idle event replaces it, always with a Loaded value built from
     * the same constructor arguments.
     */
    private val _state = MutableStateFlow<UiState>(UiState.Idle)
    /**
     * With no replay or buffer, emit suspends until every current collector takes the action, and
     * an action emitted while nothing collects is dropped.
     */
    private val _effects = MutableSharedFlow<UiAction>()

    val uiState = _state.asStateFlow()
    val uiEffects = _effects.asSharedFlow()

    fun onEvent(event: ScreenState) = handleEvent(event)

    fun handleEvent(event: ScreenState) {
        when(event) {
            ScreenState.Idle.instance -> viewModelScope.launch {
                _state.update {
                    UiState.Loaded(
                        UiModel(
                            accountId = accountId,
                            appVersion = appVersion,
                        )
                    )
                }
            }
            ScreenState.Loading.instance -> viewModelScope.launch {
                _effects.emit(UiAction.OpenWebview("https://docs.vendor.example/legal/personal-data/"))
            }
            ScreenState.Content.instance -> viewModelScope.launch {
                _effects.emit(UiAction.ShowSnackbar(accountId))
            }
            // Runs on the caller's thread without a coroutine, and clearing the hook after
            // invoking it means a repeated Retry does nothing until the hook is set again.
            ScreenState.Retry.instance -> {
                AppHooks.resetCallback?.invoke()
                AppHooks.resetCallback = null
            }
            ScreenState.Failure.instance -> viewModelScope.launch {
                _effects.emit(UiAction.OpenWebview("https://t.me/sample_courier_bot"))
            }
            ScreenState.Offline.instance -> viewModelScope.launch {
                _effects.emit(UiAction.Empty)
            }
            ScreenState.Empty.instance -> viewModelScope.launch {
                _effects.emit(UiAction.OpenWebview("https://docs.vendor.example/legal/partners/delivery-rfbs/courier-rfbs/"))
            }
            is ScreenState.Refreshing -> featureNavigation.onResult(NavigationCommand.Back)
        }
    }
}
