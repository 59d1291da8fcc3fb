/*
 * Shows or hides the soft keyboard for the OTP text field on each emitted boolean. True schedules
 * a delayed show runnable on the field, and false hides the keyboard at once.
 */
package auth.otp

import ui.input.ShowKeyboardRunnable
import input.hideKeyboard
import authui.CheckoutScreenBinding
import app.logging3.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Synchronizes keyboard visibility state. */
class KeyboardStateSync(
    private val flow: Flow<Boolean>,
    private val viewModel: ContextProvider,
    private val binding: CheckoutScreenBinding,
) {
    suspend fun run() {
        flow.collect(KeyboardStateCollector(viewModel, binding))
    }

    private class KeyboardStateCollector(
        private val viewModel: ContextProvider,
        private val binding: CheckoutScreenBinding,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            val view = binding.otpTextField
            if (value) {
                try {
                    // The 150 ms delay runs on the view's own message queue, and a throwable from
                    // posting is logged instead of propagated, so it does not end the collection.
                    view.postDelayed(ShowKeyboardRunnable(view), 150)
                } catch (e: Throwable) {
                    Logger.logger.error(e)
                }
            } else {
                hideKeyboard(view)
            }
        }
    }
}
