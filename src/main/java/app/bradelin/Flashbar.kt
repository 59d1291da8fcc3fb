package app.bradelin

import android.view.ViewGroup
import bradelin.FlashbarContainer

/** A banner shown over a screen's root (bradelin's FlashbarContainer); its view takes it off the screen. */
class Flashbar(val view: FlashbarView) {

    val controller: FlashbarView get() = view

    fun interface OnFlashbarDismissListener {
        fun onDismiss(aborted: Boolean)
    }
}

/** Dismisses a shown banner at once: the container leaves its parent and its listener hears of it. */
class FlashbarView internal constructor(internal val container: FlashbarContainer) {

    fun dismiss(aborted: Boolean) {
        (container.parent as? ViewGroup)?.removeView(container)
        container.barDismissListener?.onDismiss(aborted)
        container.barDismissListener = null
    }
}
