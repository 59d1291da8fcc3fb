/*
 * Renders each item group as a row with a circular thumbnail, id, name, count and an optional
 * returned label. The adapter-wide isTaskCompleted flag decides the label for every row. A tap on
 * a row's image calls back with the group's original picture URL when the group has a picture.
 */
package ru.renlero.flex.tasks.presentation.postamatclientreturn.detail

import app.adapters.BaseListAdapter
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx2.getColor
import app.rx2.getFormattedString
import app.rx2.layoutInflater
import app.transform.Transformation
import imageloading.load
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.ItemGroup
import ru.renlero.flex.common.domain.model.jalratro.clientreturn.JalratroClientReturnItem
import ui.binding.ReturnItemBinding

class JalratroClientReturnItemsAdapter(
    private val onPhotoClick: (String) -> Unit
) : BaseListAdapter<ItemGroup<JalratroClientReturnItem>>() {

    inner class ItemViewHolder(
        binding: ReturnItemBinding
    ) : BindingViewHolder<ReturnItemBinding, ItemGroup<JalratroClientReturnItem>>(binding) {
        override fun bind(model: ItemGroup<JalratroClientReturnItem>) = with(binding) {
            val group = model

            itemReturnDetailItemImage.load(
                url = group.picture.thumbnail,
                transformations = listOf(Transformation.CircleCrop),
                errorResId = R.drawable.ic_no_photo
            )
            // Builds the string form of the id for the text view.
            itemId.text = "" + group.itemId
            itemName.text = group.name
            // Both placeholders get the group's item count, so a group of 3 items fills both with
            // 3.
            exemplarCount.text = itemView.getFormattedString(
                R.string.common_items_selected_out_of_full,
                group.items.size,
                group.items.size
            )

            // -1 marks that no state label is shown
            val (stateColorResId, stateTextResId) = when (isTaskCompleted) {
                true -> R.color.accentSecondary to R.string.fragment_jalratro_client_return_task_detail_returned
                else -> -1 to -1
            }

            val state = itemReturnDetailItemState
            // Colour and text are set only for completed tasks: accentSecondary and the returned
            // string.
            when {
                stateTextResId != -1 -> {
                    state.setTextColor(getColor(stateColorResId, state.context))
                    state.setText(stateTextResId)
                }
            }
            // Visibility is reset on every bind because rows are recycled. Without the GONE
            // branch, a reused row could keep a label from an earlier bind.
            state.visibility = when {
                stateTextResId != -1 -> View.VISIBLE
                else -> View.GONE
            }

            addDisposables(
                itemReturnDetailItemImage.bindClick {
                    // Taps on groups without a picture are ignored, and the preview gets the
                    // original URL rather than the thumbnail.
                    if (group.picture.hasPicture) {
                        onPhotoClick(group.picture.original)
                    }
                }
            )
        }
    }

    /**
     * Read during each bind, so it must be set before the items it should apply to are bound.
     */
    var isTaskCompleted: Boolean = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ReturnItemBinding.inflate(parent.layoutInflater, parent, false)
            .let(::ItemViewHolder)
    }
}
