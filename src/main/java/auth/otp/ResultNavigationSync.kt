/*
 * Forwards sentinel values to the checkboxes. The primary sentinel makes the option checkbox
 * dispatch its change, the secondary sentinel does the same for the agreement checkbox, and any
 * other value is ignored.
 */
package auth.otp

import authui.CheckoutScreenBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Synchronizes result navigation markers with user actions. */
class ResultNavigationSync(
    private val flow: Flow<Sentinels>,
    private val viewModel: ContextProvider,
    private val binding: CheckoutScreenBinding,
) {
    suspend fun run() {
        flow.collect(ResultNavigationCollector(viewModel, binding))
    }

    private class ResultNavigationCollector(
        private val viewModel: ContextProvider,
        private val binding: CheckoutScreenBinding,
    ) : FlowCollector<Sentinels> {
        override suspend fun emit(value: Sentinels) {
            // Each value is compared by equality against the shared instance of each sentinel
            // type.
            if (value == Sentinels.PrimarySentinel.instance) {
                binding.optionCheckbox.checkListener.dispatchChange()
            } else if (value == Sentinels.SecondarySentinel.instance) {
                binding.agreementCheckbox.checkListener.dispatchChange()
            }
        }
    }
}
