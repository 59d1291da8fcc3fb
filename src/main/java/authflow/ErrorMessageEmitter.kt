/*
 * Shows each emitted error message through the activity's message host. The notification lasts
 * three seconds, has an exclamation icon and has no action.
 */
package authflow

import android.view.ViewGroup
import notification.NotificationPresenter
import kotlinx.coroutines.flow.FlowCollector
import ru.renlero.flex.R
import ru.renlero.id.jalsano.main.AuthFlowActivity
import uitext.toUiText
import authui.AuthScreenBinding

class ErrorMessageEmitter(
    private val activity: AuthFlowActivity,
    private val binding: AuthScreenBinding,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        AuthFlowActivity.Companion
        // A null message falls back to the technical error title string.
        val title = value ?: binding.root.context.getString(R.string.galronex_error_technical_error_title)
        val root = binding.root.rootView as? ViewGroup
        // If the binding's root view is not a ViewGroup, the message is dropped without being
        // shown.
        if (root != null) {
            (activity.messageHost.value as NotificationPresenter).show(
                root = root,
                title = title.toUiText(),
                icon = R.drawable.ic_m_exclamation,
                actionTitle = null,
                duration = 3_000L,
                action = null,
            )
        }
    }
}
