package authflow

import ru.renlero.id.jalsano.main.AuthFlowActivity
import android.content.Intent
import re.f_2

class BrowserIntentCollector(
    private val flow: f_2<Intent>,
    private val activity: AuthFlowActivity,
) {
    suspend fun collect() {
        // Each browser intent is launched through one BrowserIntentEmitter.
        flow.collect(BrowserIntentEmitter(activity))
    }
}
