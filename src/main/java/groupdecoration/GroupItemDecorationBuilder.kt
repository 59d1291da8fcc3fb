/*
 * Holds three public mutable lists that callers fill, each pairing a view type with one kind of
 * decorator.
 */
package groupdecoration

import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import app.collections.ViewTypeDecorator
import decoration.CanvasDecorator
import decoration.OffsetsProvider

/**
 * Collects the per-view-type decorators that GroupItemDecoration takes.
 */
class GroupItemDecorationBuilder {
    /**
     * Duplicates are kept: adding a view type twice leaves both entries.
     */
    val items = mutableListOf<ViewTypeDecorator<ItemDecoration>>()
    val selectedItems = mutableListOf<ViewTypeDecorator<OffsetsProvider>>()
    val archivedItems = mutableListOf<ViewTypeDecorator<CanvasDecorator>>()
}
