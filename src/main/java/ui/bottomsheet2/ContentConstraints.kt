/*
 * Connects a content view to all four sides of its container, as a function applied through
 * updateConstraints.
 */
package ui.bottomsheet2

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.ui.extensions.connectBottom
import app.ui.extensions.connectEnd
import app.ui.extensions.connectStart
import app.ui.extensions.connectTop

/**
 * Applies constraints for connect content to container.
 */
internal class ContentConstraints(private val content: View) : (ConstraintSet) -> Unit {
    override fun invoke(receiver: ConstraintSet) {
        receiver.connectBottom(content)
        receiver.connectStart(content)
        receiver.connectEnd(content)
        receiver.connectTop(content)

        // A constrained height keeps wrap_content content within the container's bounds, so tall
        // content is capped and can scroll.
        receiver.getConstraint(content.id).layout.constrainedHeight = true
    }
}
