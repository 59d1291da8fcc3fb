/*
 * Mirrors a stream of booleans onto the add-on checkbox: invoking it collects the flow until the
 * flow completes or the coroutine is cancelled, and each emitted value sets the checkbox's checked
 * state.
 */
package auth.otp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import authui.CheckoutScreenBinding

class CollectAddonCheck(
    private val checkFlow: Flow<Boolean>,
    private val binding: CheckoutScreenBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkFlow.collect(AddonCheckEmitter(binding))

    class AddonCheckEmitter(
        private val binding: CheckoutScreenBinding
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val checkbox = binding.optionCheckbox
            checkbox.addonView.setChecked(value)
        }
    }
}
