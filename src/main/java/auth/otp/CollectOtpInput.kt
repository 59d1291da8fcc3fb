/*
 * Pushes OTP code values from a flow into the OTP text field: invoking it collects the flow, and
 * each value replaces the field's text.
 */
package auth.otp

import ui.input.replaceTextSilently
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import authui.CheckoutScreenBinding

class CollectOtpInput(
    private val codeFlow: Flow<CharSequence>,
    private val contextProvider: ContextProvider,
    private val binding: CheckoutScreenBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = codeFlow.collect(OtpCodeCollector(contextProvider, binding))

    /**
     * Named deliveryOptions here, this is the same ContextProvider passed to the outer class, and
     * only its textWatcher is used.
     */
    class OtpCodeCollector(
        private val deliveryOptions: ContextProvider,
        private val binding: CheckoutScreenBinding
    ) : FlowCollector<CharSequence> {
        override suspend fun emit(value: CharSequence) {
            binding.otpTextField.replaceTextSilently(value, deliveryOptions.textWatcher)
        }
    }
}
