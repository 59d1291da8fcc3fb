/*
 * Spaces a list's items along the left-right axis. Every item gets topSpacing and bottomSpacing.
 * The first item's left side uses startEdge, the last item's right side uses endEdge, and all
 * other sides use spacing, so neighbours end up two spacings apart.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingDecoration @JvmOverloads constructor(
    val startEdge: Int = 0,
    val spacing: Int = 0,
    val topSpacing: Int = 0,
    val bottomSpacing: Int = 0,
    val endEdge: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // lastPosition is 0 when there is no adapter. With a single item, position 0 is both first
        // and last, so it gets startEdge on the left and endEdge on the right.
        val lastPosition = parent.adapter?.itemCount?.minus(1) ?: 0

        with(outRect) {
            top = topSpacing
            bottom = bottomSpacing
            left = if (position == 0) startEdge else spacing
            right = if (position == lastPosition) endEdge else spacing
        }
    }
}
