/*
 * Draws the default divider drawable under each item across the RecyclerView's padded width. Only
 * the start edge is indented by dividerInset, because includeStart is true and includeEnd is
 * false.
 */
package ui.recycler.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.rx2.getDefaultDivider
import decoration.CanvasDecorator

class DividerDecoration(context: Context, val dividerInset: Int) : CanvasDecorator {

    val divider: Drawable = context.getDefaultDivider()

    val includeStart = true
    val includeEnd = false

    override fun drawOverlay(canvas: Canvas, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
        val startInset = if (includeStart) dividerInset else 0
        val endInset = if (includeEnd) dividerInset else 0

        val left = recyclerView.paddingStart + startInset
        val right = recyclerView.width - recyclerView.paddingEnd - endInset

        // The divider starts just below the item's bottom margin; for example, view bottom 200 and
        // margin 8 give top 208, and a 2px drawable gives bottom 210.
        val top = view.bottom + (view.layoutParams as RecyclerView.LayoutParams).bottomMargin
        val bottom = top + divider.intrinsicHeight

        with(divider) {
            setBounds(left, top, right, bottom)
            draw(canvas)
        }
    }

}
