/*
 * Shows chooser bottom-sheet entries as a list. The adapter inflates one row binding per item, and
 * each holder draws the item's optional icon and text and wires a row click to the callback given
 * to the adapter. List changes are diffed by ChooserDiffCallback, which gets the current and
 * incoming lists. The callback may be null, in which case rows still render but taps do nothing.
 */
package app.chooser

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.clicks2
import app.rx2.getColor
import app.rx2.layoutInflater
import ru.renlero.flex.commonfeature.databinding.ItemChooserBottomSheetBinding
import ru.renlero.flex.navigation.global.CommonNavGraphApi.ChooserScreen.ChooserBottomSheetItem

internal class ChooserAdapter(
    private val onItemClick: ((ChooserBottomSheetItem) -> Unit)?
) : BaseListAdapter<ChooserBottomSheetItem>() {

    override fun getDiffCallback(
        oldItems: ArrayList<ChooserBottomSheetItem>,
        newItems: List<ChooserBottomSheetItem>
    ): DiffUtil.Callback = ChooserDiffCallback(oldItems, newItems)

    /**
     * Every view type gets the same holder; the row is inflated unattached (false) because
     * RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChooserViewHolder(
            binding = ItemChooserBottomSheetBinding.inflate(parent.layoutInflater, parent, false),
            onItemClick = onItemClick
        )
    }

    class ChooserViewHolder(
        binding: ItemChooserBottomSheetBinding,
        private val onItemClick: ((ChooserBottomSheetItem) -> Unit)?
    ) : BaseListAdapter.BindingViewHolder<ItemChooserBottomSheetBinding, ChooserBottomSheetItem>(binding) {

        override fun bind(item: ChooserBottomSheetItem) {
            with(binding) {
                val iconRes = item.iconRes
                val iconTintRes = item.iconTintRes
                // Holders are reused, so both the visibility and the drawable are reset for items
                // without an icon; otherwise a previous row's icon would linger.
                imagePickerIcon.visibility = if (iconRes == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                if (iconRes == null) {
                    imagePickerIcon.setImageDrawable(null)
                } else {
                    imagePickerIcon.setImageResource(iconRes)
                    if (iconTintRes != null) {
                        imagePickerIcon.setColorFilter(iconTintRes.getColor(imagePickerIcon.context))
                    }
                }
                textPickerTitle.text = item.text
                // The click subscription goes through addDisposable so the holder owns its
                // lifetime.
                addDisposable(root.clicks2 {
                    onItemClick?.invoke(item)
                })
            }
        }
    }
}
