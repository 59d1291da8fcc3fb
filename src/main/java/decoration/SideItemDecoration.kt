/*
 * Spaces RecyclerView items by four pixel values fixed at construction, each zero by default.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item the same offsets on each side.
 */
class SideItemDecoration(
    val left: Int = 0,
    val top: Int = 0,
    val right: Int = 0,
    val bottom: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * Position is ignored, so neighbours' gaps add: right 8 plus left 8 makes 16.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
    }
}
