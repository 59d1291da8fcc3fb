/*
 * Mirrors a boolean flow onto the agreement checkbox's addon view, setting its checked state once
 * for each emitted value.
 */
package auth.otp

import authui.CheckoutScreenBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Synchronizes the addon checkbox state with the binding. */
class AddonCheckSync(
    private val flow: Flow<Boolean>,
    private val binding: CheckoutScreenBinding,
) {
    /**
     * Suspends while the flow is collected, and cancelling the calling coroutine stops the
     * updates.
     */
    suspend fun run() {
        flow.collect(AddonCheckCollector(binding))
    }

    private class AddonCheckCollector(
        private val binding: CheckoutScreenBinding,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.agreementCheckbox.addonView.setChecked(value)
        }
    }
}
