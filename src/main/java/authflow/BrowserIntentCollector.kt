/*
 * Collects a flow of browser intents, passing each one to a BrowserIntentEmitter bound to the
 * activity.
 */
package authflow

import ru.renlero.id.jalsano.main.AuthFlowActivity
import android.content.Intent
import kotlinx.coroutines.flow.Flow

class BrowserIntentCollector(
    private val flow: Flow<Intent>,
    private val activity: AuthFlowActivity,
) {
    suspend fun collect() {
        flow.collect(BrowserIntentEmitter(activity))
    }
}
