/*
 * Binds reject reasons to rows with radio buttons and keeps one selected position, which the
 * fragment reads when saving.
 */
package ru.renlero.flex.cysavex.presentation.tasktrouble

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.clicks2
import app.rx2.layoutInflater
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.reason.RejectReason
import ru.renlero.flex.cysavex.databinding.ItemTaskTroubleBinding

class TroubleAdapter : BaseListAdapter<RejectReason>() {

    /**
     * Index of the selected row. It starts at 0, so the first row is checked on its first bind.
     */
    var activeItemPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = parent.layoutInflater.inflate(R.layout.item_task_trouble, parent, false)
        val bind = ItemTaskTroubleBinding.bind(itemView)
        return TroubleViewHolder(bind)
    }

    inner class TroubleViewHolder(binding: ItemTaskTroubleBinding) : BindingViewHolder<ItemTaskTroubleBinding, Any>(binding) {

        override fun bind(model: Any) {
            val rejectReason = model as RejectReason
            binding.textTroubleName.text = rejectReason.name
            binding.radioTrouble.isChecked = activeItemPosition == bindingAdapterPosition
            addDisposables(
                itemView.clicks2 {
                    // Example: with row 0 active, tapping row 2 sets the position to 2, rebinds
                    // row 0 so its radio clears, and toggles row 2's radio directly to checked.
                    val prevActiveItemPosition = activeItemPosition
                    activeItemPosition = bindingAdapterPosition
                    notifyItemChanged(prevActiveItemPosition)
                    binding.radioTrouble.toggle()
                }
            )
        }
    }

}
