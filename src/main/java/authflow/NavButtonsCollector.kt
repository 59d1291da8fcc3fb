/*
 * Treats each emitted Int as a count where anything above 1 means there is back history, and
 * combines it with two view-model flags to fade iconView and closeView in or out.
 */
package authflow

import animation.ViewAnimations
import authui.AuthScreenBinding
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.id.jalsano.main.AuthFlowActivity

class NavButtonsCollector(val activity: AuthFlowActivity, val binding: AuthScreenBinding) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Example: 2 with isNativeFlow fades iconView in and closeView out. 1 fades iconView out
        // and, in test mode, fades closeView in. The two views are never both faded in by one
        // call.
        val hasBackHistory = value > 1
        val returnFastAuth = activity.viewModel().isNativeFlow
        if (returnFastAuth && hasBackHistory) {
            ViewAnimations.fadeIn(binding.iconView, 0L, 150L, 1)
        } else {
            ViewAnimations.fadeOut(binding.iconView, 150L, 1)
        }
        if (activity.viewModel().isTestMode && !hasBackHistory) {
            ViewAnimations.fadeIn(binding.closeView, 0L, 150L, 1)
        } else {
            ViewAnimations.fadeOut(binding.closeView, 150L, 1)
        }
    }
}
