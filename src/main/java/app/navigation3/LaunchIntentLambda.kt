/*
 * Starts the given intent from the presenter's context and ignores its Boolean argument.
 */
package app.navigation3

import android.content.Intent

class LaunchIntentLambda(private val intent: Intent, private val navigator: NavigationAppChooserPresenter) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // Replaces all existing flags; the new-task flag allows starting from a non-activity
        // context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        navigator.context.startActivity(intent)
    }
}
