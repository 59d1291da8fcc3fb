/*
 * Spaces a list's items vertically. Every item gets leftSpacing and rightSpacing. The first item's
 * top uses firstTop, the last item's bottom uses lastBottom, and the other tops and bottoms use
 * spacing. Two neighbours are therefore separated by twice spacing, for example 16 when spacing is
 * 8.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SideSpacingDecoration @JvmOverloads constructor(
    val firstTop: Int = 0,
    val spacing: Int = 0,
    val leftSpacing: Int = 0,
    val rightSpacing: Int = 0,
    val lastBottom: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // lastPosition falls back to 0 when there is no adapter. With one item, position 0 gets
        // both firstTop and lastBottom.
        val lastPosition = parent.adapter?.itemCount?.minus(1) ?: 0

        with(outRect) {
            left = leftSpacing
            right = rightSpacing
            if (position == 0) top = firstTop else top = spacing
            if (position == lastPosition) bottom = lastBottom else bottom = spacing
        }
    }
}
