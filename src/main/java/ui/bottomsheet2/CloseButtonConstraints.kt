/*
 * Pins a close button to the top and end of its container with 16dp margins, as a function a
 * ConstraintLayout applies through updateConstraints.
 */
package ui.bottomsheet2

import androidx.constraintlayout.widget.ConstraintSet
import app.ui.extensions.connectEnd
import app.ui.extensions.connectTop
import buttons.CloseButton
import util.DimensionUtils

/**
 * Applies constraints that place the close button at the top end.
 */
internal class CloseButtonConstraints(private val button: CloseButton) : (ConstraintSet) -> Unit {
    override fun invoke(receiver: ConstraintSet) {
        receiver.connectTop(button)
        receiver.connectEnd(button)

        // setMargin finds the button by id, so the button needs its id before this runs.
        receiver.setMargin(button.id, ConstraintSet.TOP, DimensionUtils.dpToPx(16))
        receiver.setMargin(button.id, ConstraintSet.END, DimensionUtils.dpToPx(16))
    }
}
