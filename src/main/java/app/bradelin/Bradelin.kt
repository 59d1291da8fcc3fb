package app.bradelin

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** A banner shown over a screen's root; its view takes itself off the screen when dismissed. */
class Bradelin(val view: BradelinView) {

    val controller: BradelinView get() = view

    fun interface OnBradelinDismissListener {
        fun onDismiss(aborted: Boolean)
    }
}

class BradelinView(context: Context) : TextView(context) {

    var onDismiss: Bradelin.OnBradelinDismissListener? = null

    fun dismiss(aborted: Boolean) {
        (parent as? ViewGroup)?.removeView(this)
        onDismiss?.onDismiss(aborted)
        onDismiss = null
    }

    companion object {
        fun layoutParams() = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP
        )
    }
}
