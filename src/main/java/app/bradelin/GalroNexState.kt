package app.bradelin

import android.text.SpannedString
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import bradelin.FlashbarContainer
import bradelin.FlashbarLayout
import bradelin.LayoutReadyListener
import bradelin.SwipeDismissTouchListener

/** The banner that the sign-in module's messages show; one at a time. */
class GalroNexState {

    var flashbar: Flashbar? = null

    var currentSnackbar: Flashbar?
        get() = flashbar
        set(value) {
            flashbar = value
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
        onDismiss: Flashbar.OnFlashbarDismissListener,
    ) {
        flashbar?.view?.dismiss(true)
        val layout = FlashbarLayout(root.context).apply {
            setIcon(severityKey, iconRes)
            setMessage(infoMessage?.let(SpannedString::valueOf))
        }
        val container = FlashbarContainer(root.context)
        val shown = Flashbar(FlashbarView(container))
        container.parentFlashbar = shown
        container.flashbarView = layout
        container.barDismissListener = Flashbar.OnFlashbarDismissListener { aborted ->
            if (flashbar === shown) flashbar = null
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
        flashbar = shown
    }
}
