package app.recycler

import android.view.ViewGroup
import app.adapters.BaseListAdapter

/**
 * An interface for adapters which can associate ids with positions of items in them,
 * and create and bind view holders.
 *
 * @param M a type of item's model.
 * @param VH a type of view holder used by this adapter.
 */
interface ItemAdapter<M, VH : BaseListAdapter.BaseViewHolder<M>> {
    /**
     * Returns id of an item that is associated with position of this item.
     * If return value is `RecyclerView.NO_ID` then the item has no decorations.
     * `RecyclerView.NO_ID` is a constant for `-1L`. See [RecyclerView.NO_ID].
     *
     * @param position target position whose id should be returned.
     * @return id of an item that is associated with position of this item,
     * can be `RecyclerView.NO_ID`.
     */
    fun getItemId(position: Int): Long

    /**
     * Creates and returns new view holder with inflated views.
     *
     * @param parent recycler view this adapter works with.
     * @return new inflated view holder.
     */
    fun createViewHolder(parent: ViewGroup): VH

    /**
     * Binds a view from inflated view holder with data from item model from a target position.
     * By default the model is taken from the items of a [BaseListAdapter].
     *
     * @param holder inflated view holder bind with item model.
     * @param position target position of model whose data should be bind to view from the holder.
     */
    @Suppress("UNCHECKED_CAST")
    fun bindViewHolder(holder: VH, position: Int) {
        // Only BaseListAdapter gets this default binding; any other implementation binds nothing
        // unless it overrides this method.
        if (this is BaseListAdapter<*>) {
            // The cast to M is not checked at runtime, so a wrong item type fails later inside
            // bind; the position must be within items.
            holder.bind(items[position] as M)
        }
    }
}
