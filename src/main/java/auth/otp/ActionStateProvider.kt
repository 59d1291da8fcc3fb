/*
 * Each invocation builds a new handler from the view model's factory, its saved state and its
 * viewModelScope.
 */
package auth.otp

import androidx.lifecycle.viewModelScope
import app.bravavia.BravaViaHandler

internal class ActionStateProvider(
    private val viewModel: AuthViewModel
) : Function0<BravaViaHandler> {
    override fun invoke(): BravaViaHandler {
        return viewModel.bravaViaFactory(viewModel.savedStateHandle, viewModel.viewModelScope)
    }
}
