package di2

import androidx.lifecycle.SavedStateHandle
import app.auth.ui.EntryViewModel
import auth.otp.AuthViewModel
import auth.webview.WebViewViewModel
import authflow.AuthFlowInteractor
import elrerel.flow.ElreRelViewModel

/** What the sign-in host and its pages take from one flow's dependencies: the pages' view models and the flow. */
interface DiContainer {
    fun createAuthViewModel(savedStateHandle: SavedStateHandle): EntryViewModel

    fun createOtpViewModel(savedStateHandle: SavedStateHandle): AuthViewModel

    fun createSettingsViewModel(savedStateHandle: SavedStateHandle): ElreRelViewModel

    fun createPollingController(): WebViewViewModel

    /** Lets go of what the flow registered with the sign-in module. */
    fun reset()

    fun getResultHandler(): AuthFlowInteractor

    fun authFlow(): AuthFlowInteractor = getResultHandler()

    fun interactor(): AuthFlowInteractor = getResultHandler()

    fun authFlowInteractor(): AuthFlowInteractor = getResultHandler()

    fun dispose() = reset()

    /** What the host's error view retries: the flow's current page. */
    fun errorHandler(): AuthFlowInteractor = getResultHandler()
}
