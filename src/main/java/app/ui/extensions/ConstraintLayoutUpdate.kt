package app.ui.extensions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** Clones this layout's constraints, lets [block] change them and applies the result. */
fun ConstraintLayout.updateConstraints(block: (ConstraintSet) -> Unit) {
    val set = ConstraintSet()
    set.clone(this)
    block(set)
    set.applyTo(this)
}
