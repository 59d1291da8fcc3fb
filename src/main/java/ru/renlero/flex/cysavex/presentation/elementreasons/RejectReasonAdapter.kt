/*
 * Shows reject reasons as radio rows with a single selection tracked by adapter position. Each
 * bind derives the checked state from selectedPosition. A row click moves the selection, refreshes
 * the previously selected row, and toggles the clicked radio in place.
 */
package ru.renlero.flex.cysavex.presentation.elementreasons

import app.adapters.BaseListAdapter
import app.adapters.BaseListAdapter.BindingViewHolder
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.RadioItemBinding
import app.rx2.clicks2
import app.rx2.layoutInflater
import ru.renlero.flex.common.domain.model.reason.RejectReason

class RejectReasonAdapter : BaseListAdapter<RejectReason>() {
    
    /**
     * Starts at 0, so the first row shows as checked until a click or an outside assignment
     * changes it.
     */
    var selectedPosition = 0
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = parent.layoutInflater
        return RejectReasonViewHolder(RadioItemBinding.inflate(from, parent))
    }
    
    inner class RejectReasonViewHolder(binding: RadioItemBinding) : BindingViewHolder<RadioItemBinding, Any>(binding) {
        
        override fun bind(model: Any) {
            val item = model as RejectReason
            binding.apply {
                subtitleText.text = item.name
                // The checked state is recomputed on every bind rather than stored per item.
                radioButton.isChecked = selectedPosition == bindingAdapterPosition
                addDisposable(
                    root.clicks2 {
                        val lastPosition = selectedPosition
                        selectedPosition = bindingAdapterPosition
                        // Rebinding the old row clears its radio, while the clicked row is toggled
                        // directly rather than rebound.
                        notifyItemChanged(lastPosition)
                        radioButton.toggle()
                    }
                )
            }
        }
    }
}
