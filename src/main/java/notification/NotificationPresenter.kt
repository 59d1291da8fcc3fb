package notification

import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/** Shows a short message at the bottom of a screen (a snackbar), with an optional action button. */
class NotificationPresenter {
    fun show(root: ViewGroup, title: CharSequence, icon: Int, actionTitle: CharSequence?, duration: Long, action: (() -> Unit)?) {
        val snackbar = Snackbar.make(root, title, duration.toInt())
        if (actionTitle != null && action != null) snackbar.setAction(actionTitle) { action() }
        snackbar.view.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_text)
            ?.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
        snackbar.show()
    }
}
