/*
 * Dispatches RecyclerView decoration callbacks to delegates keyed by item view type. An item's
 * offsets are built in two passes into one Rect: first the delegates registered under
 * RecyclerView.NO_POSITION, then those for the item's own view type. Drawing calls every item
 * decoration whatever its type, while overlay delegates draw only on visible children whose view
 * type matches.
 */
package app.collections

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import decoration.CanvasDecorator
import decoration.OffsetsProvider

class GroupItemDecoration(
    private val decorators: List<ViewTypeDecorator<ItemDecoration>>,
    private val offsetDecorators: List<ViewTypeDecorator<OffsetsProvider>>,
    private val overlayView: List<ViewTypeDecorator<CanvasDecorator>>
) : ItemDecoration() {

    /**
     * groupBy keeps every overlay delegate for a view type, in list order, while the associateBy
     * maps below keep only the last delegate when two share a view type.
     */
    private val overlayViewsByNameId = overlayView.groupBy { it.viewType }

    private val decoratorsByNameId = decorators.associateBy { it.viewType }

    private val offsetDecoratorsByNameId = offsetDecorators.associateBy { it.viewType }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base implementation clears outRect to zero, so both passes start from empty offsets.
        super.getItemOffsets(outRect, view, parent, state)

        // сначала применяем общие оффсеты
        applyItemOffsets(RecyclerView.NO_POSITION, outRect, view, parent, state)

        //передаем данные декораторам для конкретного типа ячейки, если есть
        val holder = parent.findContainingItemView(view)?.let { parent.getChildViewHolder(it) }
        if (holder != null) {
            // Runs after the general pass, so type-specific delegates see, and may change, what it
            // set.
            applyItemOffsets(holder.itemViewType, outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        decorators.forEach { it.decorator.onDraw(c, parent, state) }

        val overlayDecorators = overlayViewsByNameId

        parent.children.forEach { view ->
            overlayDecorators[parent.getChildViewHolder(view).itemViewType]?.forEach {
                it.decorator.drawOverlay(c, view, parent, state)
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        decorators.forEach { it.decorator.onDrawOver(c, parent, state) }
    }

    private fun applyItemOffsets(
        type: Int,
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Within one pass the offsets provider writes into outRect before the item decoration
        // does.
        offsetDecoratorsByNameId[type]?.decorator?.applyOffsets(outRect, view, parent, state)
        decoratorsByNameId[type]?.decorator?.getItemOffsets(outRect, view, parent, state)
    }
}
