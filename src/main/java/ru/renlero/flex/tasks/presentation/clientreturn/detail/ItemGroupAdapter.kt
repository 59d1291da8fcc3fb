/*
 * Binds groups of client-return exemplars to RecyclerView rows. Each row shows the group's
 * thumbnail, id, name, an exemplar count and a colored state label, all worked out from the states
 * of the group's items. onCreateViewHolder inflates one row layout and wraps it in
 * ItemGroupViewHolder, whose bind fills the views again each time a row is reused. Taps on the id
 * send its text to onDetailIdCopyClick, and taps on the image send the original picture to
 * onPhotoClick.
 */
package ru.renlero.flex.tasks.presentation.clientreturn.detail

import app.adapters.BaseListAdapter
import android.view.View
import android.view.ViewGroup
import androidx.datastore.preferences.protobuf.ImageLoader
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ReturnItemBinding
import app.rx2.getColor
import app.rx2.getFormattedString
import app.rx2.layoutInflater
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.ItemGroup
import ru.renlero.flex.common.domain.model.ItemState
import ru.renlero.flex.common.domain.model.clientreturn.ClientReturnItem
import app.transform.Transformation

class ItemGroupAdapter(
    val onDetailIdCopyClick: (CharSequence) -> Unit,
    val onPhotoClick: (String) -> Unit
) : BaseListAdapter<ItemGroup<ClientReturnItem>>() {

    /**
     * Every view type gets the same row layout; inflating with attachToRoot false leaves attaching
     * the view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ReturnItemBinding.inflate(parent.layoutInflater, parent, false)
        return ItemGroupViewHolder(binding)
    }

    /** The click callbacks under the names the item's click actions read them by. */
    val detailIdCopyClickListener get() = onDetailIdCopyClick
    val photoClickListener get() = onPhotoClick

    /**
     * An inner class, so that its click handlers can call the adapter's constructor callbacks.
     */
    inner class ItemGroupViewHolder(binding: ReturnItemBinding) : BindingViewHolder<ReturnItemBinding, ItemGroup<ClientReturnItem>>(binding) {
        override fun bind(model: ItemGroup<ClientReturnItem>) {
            with(binding) {
                // The last argument is the mask of arguments left at their defaults
                ImageLoader.setImage(
                    view = itemReturnDetailItemImage,
                    picture = model.picture.thumbnail,
                    transformations = listOf(Transformation.CircleCrop),
                    placeholderId = R.drawable.ic_no_photo,
                    withCrossFade = true
                )
                itemReturnDetailItemId.text = model.itemId.toString()
                itemName.text = model.name
                // An all-UNDONE group shows only the size; otherwise it shows DONE out of total,
                // e.g. states DONE, UNDONE, PROBLEM give 1 out of 3. An empty group passes all()
                // and shows a count of 0.
                exemplarCount.text = if (model.items.all { it.state == ItemState.UNDONE }) {
                    itemView.getFormattedString(R.string.count, model.items.size)
                } else {
                    itemView.getFormattedString(
                        R.string.common_items_selected_out_of_full,
                        model.items.count { it.state == ItemState.DONE },
                        model.items.size
                    )
                }
                // -1 means the state label is hidden
                val (color, text) = when {
                    // The branches are checked in order, and all() holds on an empty list, so an
                    // empty group gets the returned label. States DONE, PROBLEM fall through to
                    // the orange partly-returned label, while DONE, UNDONE leaves the label
                    // hidden.
                    model.items.all { it.state == ItemState.DONE } -> R.color.accentSecondary to R.string.fragment_return_task_detail_returned
                    model.items.all { it.state == ItemState.PROBLEM } -> R.color.colorAccentAlert to R.string.fragment_return_task_detail_return_annulled
                    model.items.any { it.state == ItemState.PROBLEM } -> R.color.ozOrange to R.string.fragment_return_task_detail_returned_partly
                    else -> -1 to -1
                }
                itemReturnDetailItemState.apply {
                    // Color and text are set only when the label is shown; a hidden label keeps
                    // whatever it showed before.
                    if (text != -1) {
                        setTextColor(getColor(color, context))
                        setText(text)
                    }
                    setVisibility(if (text != -1) View.VISIBLE else View.GONE)
                }
                // Clearing first drops the click subscriptions bound for the row's previous model,
                // so a reused holder does not act for an earlier group.
                clearDisposables()
                addDisposables(
                    bindClick(itemReturnDetailItemId) {
                        // Sends the displayed text, which is the itemId string set above.
                        onDetailIdCopyClick(itemReturnDetailItemId.text)
                    },
                    bindClick(itemReturnDetailItemImage) {
                        // Taps on a group without a picture are ignored.
                        if (model.picture.hasPicture) onPhotoClick(model.picture.original)
                    }
                )
            }
        }
    }
}
