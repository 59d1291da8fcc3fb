package authflow

import android.content.Intent
import app.logging3.Logger
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.flex.R
import ru.renlero.id.jalsano.main.AuthFlowActivity

/**
 * Opens each collected browser intent through a chooser.
 * If starting the activity fails, logs the error and notifies the auth flow.
 */
class BrowserIntentEmitter(
    private val activity: AuthFlowActivity,
) : FlowCollector<Intent> {

    override suspend fun emit(value: Intent) {
        AuthFlowActivity.Companion
        // A chooser lets the user pick the app instead of a default handler opening it.
        val chooser =
            Intent.createChooser(
                value,
                activity.getString(
                    R.string.galronex_browser_chooser_title_implict_chooser_android,
                ),
            )
        try {
            activity.startActivity(chooser)
        } catch (t: Throwable) {
            Logger.Companion.logErrorThrowable(t)
            activity.authComponent().diContainer.authFlow().onUserCanceledAuth(null)
        }
    }
}
