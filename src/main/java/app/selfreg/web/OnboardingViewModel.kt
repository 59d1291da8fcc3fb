/*
 * Drives the onboarding web screen by exposing a navigation state and a stream of WebViewEvents.
 * It reacts to an ActionOutcome either by emitting a new URL that carries app headers or by
 * completing registration and navigating on. If completion fails, it falls back to ReloadOutcome.
 */
package app.selfreg.web

import activation.ActivationFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SelfRegistrationConfig
import app.logging2.Logger
import app.navigation2.NavigationCommand
import app.navigation2.ResultCallback
import app.selfreg.flow.SelfRegApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OnboardingViewModel(
    private val selfRegistrationRepository: SelfRegApi,
    selfRegistrationConfig: SelfRegistrationConfig,
    private val featureNavigation: ResultCallback,
) : ViewModel() {
    /**
     * Starts as CloseOutcome until an error sets ReloadOutcome.
     */
    internal val mutableState = MutableStateFlow<NavigationOutcome>(NavigationOutcome.CloseOutcome.instance)
    /**
     * No replay, so an event emitted while nobody collects is dropped.
     */
    internal val mutableEvents = MutableSharedFlow<WebViewEvent>()

    val state: StateFlow<NavigationOutcome> = mutableState
    val events: SharedFlow<WebViewEvent> = mutableEvents

    /**
     * Sent with every URL that this view model or its extensions emit; the success URL emits no
     * URL event.
     */
    internal val additionalHeaders = mutableMapOf<String, String>().apply {
        put("x-o3-app-name", selfRegistrationConfig.appName)
        put("x-o3-app-version", selfRegistrationConfig.appVersion)
    }

    /**
     * Outcomes other than SuccessOutcome and FailureOutcome are ignored.
     */
    fun handleEvent(event: ActionOutcome) {
        when {
            event == ActionOutcome.SuccessOutcome.instance -> viewModelScope.launch {
                val url = "https://onboarding.example/courier-app/start-learning"
                val urlWithHeaders = UrlWithHeaders(url, additionalHeaders)
                mutableEvents.emit(WebViewEvent.OnNewUrl(urlWithHeaders))
            }
            event is ActionOutcome.FailureOutcome -> viewModelScope.launch {
                selfRegistrationRepository
                    .completeRegistration()
                    .catch {
                        mutableState.update { NavigationOutcome.ReloadOutcome.instance }
                        Logger.logRouter.logException(it)
                    }
                    .collect {
                        featureNavigation.onResult(NavigationCommand.ReplaceTop(ActivationFragment()))
                    }
            }
        }
    }

    override fun onCleared() {
        viewModelScope.launch {
            mutableEvents.emit(WebViewEvent.OnNewTitle(title = null))
        }
    }
}
