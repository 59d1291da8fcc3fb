/*
 * Shows a list of Box models in a RecyclerView: each row inflates the item_box layout and wraps
 * its root text view in a DualLabelBinding, and on bind the view holder writes the box's
 * externalId into that text view.
 */
package app.boxlist

import app.adapters.BaseListAdapter
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualLabelBinding
import ru.renlero.flex.R
import ru.renlero.flex.common.domain.model.flex.Box
import app.rx2.layoutInflater

class BoxListAdapter : BaseListAdapter<Box>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.layoutInflater.inflate(R.layout.item_box, parent, false)
            ?: throw NullPointerException("rootView")
        // The item layout's root is the text view itself
        val textView = view as AppCompatTextView
        // The one text view is passed for both labels, so whichever label bind writes to is the
        // layout root.
        val binding = DualLabelBinding(textView, textView)
        return BoxViewHolder(binding)
    }

    inner class BoxViewHolder(binding: DualLabelBinding) :
        BindingViewHolder<DualLabelBinding, Box>(binding) {
        override fun bind(model: Box) {
            binding.textView2.text = model.externalId
        }
    }
}
