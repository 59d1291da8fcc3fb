package app.recycler

import android.graphics.Canvas
import android.graphics.Rect
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.dpToPx

/**
 * A [RecyclerView.ItemDecoration] that displays a sticky header that remains on top during scroll.
 * View for the headers are obtained using a view holder of type [T].
 *
 * @param T type of header view holder used in this decoration.
 */
class StickyHeaderDecoration<T : BaseListAdapter.BaseViewHolder<*>>(
    private val adapter: ItemAdapter<*, T>
) : RecyclerView.ItemDecoration() {

    /**
     * Header view holders cached by item id. Entries are never removed.
     */
    private val headerCache = LongSparseArray<T>()

    /**
     * Reserves space above the first item of each id run, equal to its header height, so the
     * header drawn in onDraw does not cover items.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views being removed or not yet bound report NO_POSITION and get no offset.
        val position = parent.getChildAdapterPosition(view)
        val top = when {
            position != RecyclerView.NO_POSITION -> {
                val itemId = adapter.getItemId(position)
                when {
                    // Only the first item of a run of equal ids gets the gap; e.g. ids 5, 5, 7
                    // give gaps at positions 0 and 2.
                    itemId != RecyclerView.NO_ID &&
                        (position == 0 || adapter.getItemId(position - 1) != itemId) -> getHeaderView(parent, position).itemView.height

                    else -> 0
                }
            }

            else -> 0
        }

        outRect.set(0, top, 0, 0)
    }

    /**
     * Draws one header per run of equal ids among the visible children, directly above the first
     * child of that run.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount = parent.childCount
        var previousHeaderId = RecyclerView.NO_ID.toLong()

        (0 until childCount).forEach { i ->
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            if (childAdapterPosition == RecyclerView.NO_POSITION) return@forEach
            val itemId = adapter.getItemId(childAdapterPosition)
            if (itemId == RecyclerView.NO_ID.toLong()) return@forEach
            if (itemId != previousHeaderId) {
                previousHeaderId = itemId
                val header = getHeaderView(parent, childAdapterPosition).itemView
                val left = child.left
                val height = header.height
                // By default the header bottom touches its child's top edge.
                var top = child.y.toInt() - height

                // Only the topmost visible child gets sticky handling: its header is either pinned
                // to the top or pushed up by the next group's header.
                if (i == 0) {
                    val childCount1 = parent.childCount
                    // The next header pushes the current one up when it overlaps it
                    var headerPushed = false

                    for (pos in 1 until childCount1) {
                        val childAdapterPosition1 = parent.getChildAdapterPosition(parent.getChildAt(pos))
                        if (childAdapterPosition1 == RecyclerView.NO_POSITION) continue
                        val headerId = adapter.getItemId(childAdapterPosition1)

                        if (headerId == RecyclerView.NO_ID.toLong()) continue
                        if (headerId != adapter.getItemId(childAdapterPosition)) {
                            // Negative means the next header would overlap this one; e.g. next
                            // child y 80, heights 50 and 40 give -10, so this header ends exactly
                            // where the next begins.
                            val offset = parent.getChildAt(pos).y.toInt() - height - getHeaderView(parent, childAdapterPosition1).itemView.height

                            if (offset < 0) {
                                top = offset
                                headerPushed = true
                            }

                            // Only the first following child with a different id is considered.
                            break
                        }
                    }

                    // With no push, the header stays pinned at the top edge while its child
                    // scrolls above it.
                    if (!headerPushed) {
                        top = maxOf(0, top)
                    }
                }

                // Restoring to the saved count keeps the translation from affecting later drawing,
                // even if draw throws.
                val save = canvas.save()
                canvas.translate(left.toFloat(), top.toFloat())
                try {
                    header.translationX = left.toFloat()
                    header.translationY = top.toFloat()
                    header.draw(canvas)
                } finally {
                    canvas.restoreToCount(save)
                }
            }
        }
    }

    /**
     * Returns a view holder cached by id or creates new one using data from [ItemAdapter.getItemId]
     *
     * @param view - passed to get its layout parameters.
     * @param position - passed to [ItemAdapter.bindViewHolder] to bind a view from the holder.
     * @return returns a view holder cached by id or creates new one using passed.
     */
    private fun getHeaderView(view: RecyclerView, position: Int): T {
        // All positions sharing an id reuse one header bound with the data of whichever position
        // first created it.
        val id = adapter.getItemId(position)
        val cachedHeader = headerCache[id]

        return cachedHeader ?: run {
            val viewHolder = adapter.createViewHolder(view)
            val itemView = viewHolder.itemView
            adapter.bindViewHolder(viewHolder, position)

            // Width matches the RecyclerView exactly and height is unconstrained, so the header
            // takes its own height; the item view must have layout params.
            val widthSpec = View.MeasureSpec.makeMeasureSpec(view.measuredWidth, View.MeasureSpec.EXACTLY)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(view.measuredHeight, View.MeasureSpec.UNSPECIFIED)
            val childWidth =
                ViewGroup.getChildMeasureSpec(widthSpec, view.paddingLeft + view.paddingRight, itemView.layoutParams.width)
            val childHeight =
                ViewGroup.getChildMeasureSpec(heightSpec, view.paddingTop + view.paddingBottom, itemView.layoutParams.height)
            itemView.measure(childWidth, childHeight)
            val scrollBarOffset = view.isVerticalScrollBarEnabled.let { verticalBarEnabled ->
                if (verticalBarEnabled) view.context.dpToPx(SCROLL_BAR_OFFSET) else 0
            }
            // Laid out at the origin because onDraw positions it; the width shrinks by the scroll
            // bar offset when the vertical bar is enabled.
            itemView.layout(0, 0, itemView.measuredWidth - scrollBarOffset, itemView.measuredHeight)
            headerCache.put(id, viewHolder)

            viewHolder
        }
    }

    private companion object {

        /**
         * Offset in dp subtracted from the header width when the vertical scroll bar is enabled,
         * so the scroll bar does not overlap the header layout.
         */
        const val SCROLL_BAR_OFFSET = 4
    }
}
