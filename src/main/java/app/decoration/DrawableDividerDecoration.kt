/*
 * Reserves space under each RecyclerView item and paints a divider drawable there. getItemOffsets
 * sets the bottom gap to the drawable's intrinsic height. onDraw, which runs before the items are
 * drawn, paints the drawable across the list width minus padding. It also subtracts an optional
 * start or end inset equal to dividerHeight.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.rx2.getDefaultDivider

/**
 * Item decoration that draws a divider drawable at every item's bottom.
 */
class DrawableDividerDecoration(
    context: Context,
    val dividerHeight: Int,
    val dividerDrawable: Drawable = context.getDefaultDivider(),
    val includeStart: Boolean = true,
    val includeEnd: Boolean = false,
    val skipLast: Boolean = false
) : RecyclerView.ItemDecoration() {

    /** Dividers across the whole width, with no start or end inset. */
    constructor(context: Context) : this(context, 0)

    /**
     * The gap is reserved for every item, including when skipLast is set. In that case the final
     * row keeps empty space but gets no line.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = dividerDrawable.intrinsicHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        // For example, with dividerHeight 16, includeStart true and includeEnd false, a 1080-wide
        // list with no padding draws from x 16 to x 1080.
        fun calculateStartInset() = if (includeStart) dividerHeight else 0
        fun calculateEndInset() = if (includeEnd) dividerHeight else 0

        val start = parent.paddingStart + calculateStartInset()
        val end = parent.width - parent.paddingEnd - calculateEndInset()

        // This counts attached child views, not adapter items. With skipLast, the last child
        // currently laid out gets no line; when there are no children, the range is empty.
        val childCount = if (skipLast) parent.childCount - 1 else parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Translucent children get no divider
            if (child.alpha < 1.0f) continue

            (child.layoutParams as? RecyclerView.LayoutParams)?.let { params ->
                // It draws a divider under the passed view.
                val top = child.bottom + params.bottomMargin
                dividerDrawable.setBounds(start, top, end, top + dividerDrawable.intrinsicHeight)
                dividerDrawable.draw(canvas)
            }
        }
    }
}
