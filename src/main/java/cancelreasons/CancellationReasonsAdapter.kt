/*
 * Binds cancellation reasons to single-choice radio rows, keeping the checked row as one
 * adapter-level position that each row's click handler moves.
 */
package cancelreasons

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.clicks2
import app.rx2.layoutInflater
import ru.renlero.flex.cysavex.domain.model.TaskCancellationReason
import ui.binding2.RadioItemBinding

class CancellationReasonsAdapter : BaseListAdapter<TaskCancellationReason>() {

    inner class ReasonViewHolder(binding: RadioItemBinding) :
        BindingViewHolder<RadioItemBinding, TaskCancellationReason>(binding) {

        override fun bind(model: TaskCancellationReason) {
            binding.subtitleText.text = model.description
            // The checked state comes from the shared position, not from the row itself, so
            // recycled rows redraw correctly.
            val isChecked = selectedPosition == bindingAdapterPosition
            binding.radioButton.isChecked = isChecked
            addDisposable(binding.root.clicks2 {
                val previousSelectedPosition = selectedPosition
                selectedPosition = bindingAdapterPosition
                // Rebinds the old row so it unchecks, while the tapped row is checked in place;
                // RadioButton.toggle leaves an already checked button checked.
                notifyItemChanged(previousSelectedPosition)
                binding.radioButton.toggle()
            })
        }
    }

    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ReasonViewHolder(RadioItemBinding.inflate(parent.layoutInflater, parent))
}
