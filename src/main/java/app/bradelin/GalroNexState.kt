package app.bradelin

import android.view.ViewGroup
import androidx.annotation.DrawableRes

/** The banner that the sign-in module's messages show; one at a time. */
class GalroNexState {

    var bradelin: Bradelin? = null

    var currentSnackbar: Bradelin?
        get() = bradelin
        set(value) {
            bradelin = value
        }

    /** Shows [infoMessage] at the top of [root] with [iconRes] before it; it goes after [duration] ms. */
    fun show(
        root: ViewGroup,
        infoMessage: CharSequence?,
        @DrawableRes iconRes: Int,
        severityKey: String,
        duration: Long,
        onDismiss: Bradelin.OnBradelinDismissListener,
    ) {
        bradelin?.view?.dismiss(true)
        val view = BradelinView(root.context).apply {
            text = infoMessage
            tag = severityKey
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            this.onDismiss = onDismiss
        }
        root.addView(view, BradelinView.layoutParams())
        val shown = Bradelin(view)
        bradelin = shown
        view.postDelayed({
            if (bradelin === shown) bradelin = null
            view.dismiss(false)
        }, duration)
    }
}
