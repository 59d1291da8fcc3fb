/*
 * Collects the FastEntryScreens flow for as long as it emits, passing each event to a
 * NavigationEventHandler bound to the activity, which changes fragments or finishes the activity.
 */
package authflow

import authdomain.FastEntryScreens
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.renlero.id.jalsano.main.AuthFlowActivity

class NavigationEventCollector(
    val flow: Flow<FastEntryScreens>,
    val activity: AuthFlowActivity,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        flow.collect(
            collector = NavigationEventHandler(activity = activity)
        )
    }
}
