/*
 * Pins one edge of a view to the same edge of its parent inside a constraint set, keyed by the
 * view's id.
 */
package app.ui.extensions

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet

/**
 * Only records the constraint in the set; nothing on screen changes until the set is applied, for
 * example through applyConstraints.
 */
fun ConstraintSet.connectTop(view: View) =
        connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)

fun ConstraintSet.connectBottom(view: View) =
        connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

fun ConstraintSet.connectStart(view: View) =
        connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)

fun ConstraintSet.connectEnd(view: View) =
        connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
