package auth.otp

import authui.CheckoutScreenBinding
import re.f_2
import re.g_2

/** Synchronizes the addon checkbox state with the binding. */
class AddonCheckSync(
    private val flow: f_2<Boolean>,
    private val binding: CheckoutScreenBinding,
) {
    /**
     * Each emitted value overwrites the addon view's checked state, so the last emission wins.
     */
    suspend fun run() {
        flow.collect(AddonCheckCollector(binding))
    }

    private class AddonCheckCollector(
        private val binding: CheckoutScreenBinding,
    ) : g_2<Boolean> {
        override suspend fun emit(value: Boolean) {
            binding.agreementCheckbox.addonView.setChecked(value)
        }
    }
}
