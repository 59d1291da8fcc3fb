/*
 * Shows boxes in a RecyclerView give-out list. Every view type inflates the same row layout, and
 * each row is filled from a Box.
 */
package app.giveout.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.layoutInflater
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.flex.Box
import ru.renlero.flex.databinding.ItemBoxGiveoutBinding

class BoxGiveoutAdapter : BaseListAdapter<Any>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemBoxGiveoutBinding.inflate(parent.layoutInflater, parent, false)
        return BoxViewHolder(viewBinding)
    }

    inner class BoxViewHolder(binding: ItemBoxGiveoutBinding) :
        BindingViewHolder<ItemBoxGiveoutBinding, Any>(binding) {
        override fun bind(model: Any) {
            // The cast throws if the list holds anything other than a Box; after it, model is
            // smart-cast to Box for the lines below.
            model as Box
            binding.textBoxNumber.text = model.externalId
            binding.textBoxId.text = itemView.context.getString(R.string.giveout_box_id, model.id)
            binding.textBoxWeight.text = itemView.context.getString(
                R.string.giveout_box_weight,
                "%.2f".format(model.weight / 1000.0)
            )
        }
    }

}
