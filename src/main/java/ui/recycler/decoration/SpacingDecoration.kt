/*
 * Supplies item offsets that put bottomOffset below every item and zero on the other sides,
 * overwriting all four sides of outRect on each call.
 */
package ui.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import decoration.OffsetsProvider

class SpacingDecoration(
    val bottomOffset: Int
) : OffsetsProvider {

    val topOffset = 0
    val rightOffset = 0
    val leftOffset = 0

    override fun applyOffsets(outRect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        outRect.top = topOffset
        outRect.bottom = bottomOffset
        outRect.right = rightOffset
        outRect.left = leftOffset
    }

}
