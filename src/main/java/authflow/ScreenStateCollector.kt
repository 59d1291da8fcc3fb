/*
 * Collects the ScreenState flow for as long as it emits, rendering each state through a
 * ScreenStateRenderer that shares this activity and binding.
 */
package authflow

import authui.AuthScreenBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.renlero.id.jalsano.main.AuthFlowActivity

class ScreenStateCollector(
    val flow: Flow<ScreenState>,
    val activity: AuthFlowActivity,
    val binding: AuthScreenBinding,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(
            collector = ScreenStateRenderer(
                activity = activity,
                binding = binding
            )
        )
    }
}
