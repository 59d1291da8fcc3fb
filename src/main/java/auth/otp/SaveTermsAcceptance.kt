/*
 * Stores the terms-of-use acceptance flag through the view model's saveToState, pairing the
 * accepted flow with a fixed saved-state key.
 */
package auth.otp

import kotlinx.coroutines.CoroutineScope

class SaveTermsAcceptance(
    private val viewModel: AuthViewModel,
    private val accepted: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.acceptedFlow
        val key = "is_terms_of_use_accepted_saved_state_key"
        viewModel.saveToState(state, accepted, key)
    }
}
