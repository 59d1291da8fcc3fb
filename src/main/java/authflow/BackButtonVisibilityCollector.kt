/*
 * Collects the Int flow for as long as it emits, handing each value to a NavButtonsCollector built
 * from the same activity and binding, which fades the icon and close views in or out.
 */
package authflow

import authui.AuthScreenBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.renlero.id.jalsano.main.AuthFlowActivity

class BackButtonVisibilityCollector(
    val flow: Flow<Int>,
    val activity: AuthFlowActivity,
    val binding: AuthScreenBinding,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(
            collector = NavButtonsCollector(
                activity = activity,
                binding = binding
            )
        )
    }
}
