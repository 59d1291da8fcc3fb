/*
 * Animates the loader view in or out when the loading flag changes, then rebinds the activity.
 */
package authflow

import app.focus.AnimationUtils
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.id.jalsano.main.AuthFlowActivity
import authui.AuthScreenBinding

class LoadingStateEmitter(
    private val activity: AuthFlowActivity,
    private val binding: AuthScreenBinding,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val loading = value
        // A value equal to the activity's current flag is ignored, so the loader animates only on
        // a real change.
        if (loading == activity.isLoading) return
        activity.isLoading = loading
        if (loading) {
            AnimationUtils.animateIn(binding.loaderView, 300L)
        } else {
            AnimationUtils.animateOut(binding.loaderView, 150L)
        }
        activity.applyBinding(binding)
    }
}
