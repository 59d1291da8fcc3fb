/*
 * Collects toolbar title states into a ToolbarTitleEmitter, which shows, hides and styles the auth
 * screen's title view to match.
 */
package authflow

import screen.ToolbarTitleState
import kotlinx.coroutines.flow.Flow
import ru.renlero.id.jalsano.main.AuthFlowActivity
import authui.AuthScreenBinding

class ToolbarTitleCollector(
    private val flow: Flow<ToolbarTitleState.TitleState>,
    private val activity: AuthFlowActivity,
    private val binding: AuthScreenBinding,
) {
    suspend fun collect() {
        flow.collect(ToolbarTitleEmitter(activity, binding))
    }
}
