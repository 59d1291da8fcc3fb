/*
 * Builds the auth-flow view model tied to the activity's saved state. Each create call wraps the
 * given SavedStateHandle, the flow name and the adapter's AuthModule in a new AuthDiModule, then
 * passes that module to AuthFlowViewModel together with resumeFlow.
 */
package auth.di

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import di2.AuthDiModule
import authflow.AuthFlowViewModel
import ru.renlero.id.jalsano.main.AuthFlowActivity
import app.features.FeatureToggles

/**
 * Passing null as default arguments means the handle starts empty when there is no saved state.
 */
class AuthViewModelFactory(
    activity: AuthFlowActivity,
    val diModule: GalroNexModuleAdapter,
    val flowName: String,
    val resumeFlow: Boolean
) : AbstractSavedStateViewModelFactory(activity, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        val authDiModule = AuthDiModule(
            flowName,
            diModule.diModule,
            handle
        )

        // The first argument is the negation of FeatureToggles.isEnabled().
        val viewModel = AuthFlowViewModel(!FeatureToggles.isEnabled(), resumeFlow, authDiModule)
        return viewModel as T
    }
}
