package app.bradelin

import android.text.SpannedString
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import bradelin.BradelinContainer
import bradelin.BradelinLayout
import bradelin.LayoutReadyListener
import bradelin.SwipeDismissTouchListener

/** The banner that the sign-in module's messages show; one at a time. */
class GalroNexState {

    var bradelin: Bradelin? = null

    var currentSnackbar: Bradelin?
        get() = bradelin
        set(value) {
            bradelin = value
        }

    /**
     * Shows [infoMessage] at the top of [root] with [iconRes] tinted by the colour token [severityKey]; it slides in,
     * can be swiped away, and slides out [duration] ms after it is shown.
     */
    fun show(
        root: ViewGroup,
        infoMessage: CharSequence?,
        @DrawableRes iconRes: Int,
        severityKey: String,
        duration: Long,
        onDismiss: Bradelin.OnBradelinDismissListener,
    ) {
        bradelin?.view?.dismiss(true)
        val layout = BradelinLayout(root.context).apply {
            setIcon(severityKey, iconRes)
            setMessage(infoMessage?.let(SpannedString::valueOf))
        }
        val container = BradelinContainer(root.context)
        val shown = Bradelin(BradelinView(container))
        container.parentBradelin = shown
        container.bradelinView = layout
        container.barDismissListener = Bradelin.OnBradelinDismissListener { aborted ->
            if (bradelin === shown) bradelin = null
            onDismiss.onDismiss(aborted)
        }
        container.addView(layout)
        layout.setOnTouchListener(SwipeDismissTouchListener(layout, container))
        root.addView(
            container,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        )
        container.viewTreeObserver.addOnGlobalLayoutListener(LayoutReadyListener(container, container))
        container.duration = duration
        bradelin = shown
    }
}
