/*
 * Copies the layout's current constraints into a set, lets the caller edit that set, then applies
 * it back to the layout.
 */
package app.ui.extensions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintLayout.applyConstraints(block: (ConstraintSet) -> Unit) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    block(constraintSet)
    constraintSet.applyTo(this)
}
