package app.ui.extensions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/** Applies the block's changes on top of the layout's current constraints. */
fun ConstraintLayout.updateConstraints(block: (ConstraintSet) -> Unit) = applyConstraints(block)
