/*
 * On every Unit emitted, clears the OTP input while the shared text watcher's isUpdating flag is
 * raised.
 */
package auth.otp

import ui.input.GuardedTextWatcher
import authui.CheckoutScreenBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Synchronizes suppressed run output. */
class SuppressedRunSync(
    private val flow: Flow<Unit>,
    private val viewModel: ContextProvider,
    private val binding: CheckoutScreenBinding,
) {
    suspend fun run() {
        flow.collect(SuppressedRunCollector(viewModel, binding))
    }

    private class SuppressedRunCollector(
        private val viewModel: ContextProvider,
        private val binding: CheckoutScreenBinding,
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The watcher is read from state on each emission, and the cast throws if it is not a
            // GuardedTextWatcher.
            val watcher = viewModel.textWatcherState.value as GuardedTextWatcher
            // The flag is raised before the clear and lowered after it, so the clearing edit
            // happens while isUpdating is true.
            watcher.isUpdating = true
            ClearOtpInputAction(binding)()
            watcher.isUpdating = false
        }
    }
}
