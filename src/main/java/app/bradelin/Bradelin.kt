package app.bradelin

import android.view.ViewGroup
import bradelin.BradelinContainer

/** A banner shown over a screen's root (the first commit's bradelin container); its view takes it off the screen. */
class Bradelin(val view: BradelinView) {

    val controller: BradelinView get() = view

    fun interface OnBradelinDismissListener {
        fun onDismiss(aborted: Boolean)
    }
}

/** Dismisses a shown banner at once: the container leaves its parent and its listener hears of it. */
class BradelinView internal constructor(internal val container: BradelinContainer) {

    fun dismiss(aborted: Boolean) {
        (container.parent as? ViewGroup)?.removeView(container)
        container.barDismissListener?.onDismiss(aborted)
        container.barDismissListener = null
    }
}
