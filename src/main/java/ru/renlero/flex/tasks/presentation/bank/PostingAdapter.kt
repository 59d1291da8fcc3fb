/*
 * A recycler adapter that shows each posting name as the subtitle of a two-text row. Rows are
 * inflated from TwoTextBinding without attaching them to the parent.
 */
package ru.renlero.flex.tasks.presentation.bank

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.layoutInflater
import ui.binding.TwoTextBinding

class PostingAdapter : BaseListAdapter<String>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TwoTextBinding.inflate(parent.layoutInflater, parent, false)
        return PostingViewHolder(binding)
    }

    inner class PostingViewHolder(binding: TwoTextBinding) :
        BindingViewHolder<TwoTextBinding, String>(binding) {

        /**
         * Only the subtitle is set; the binding's other text is left as inflated.
         */
        override fun bind(name: String) = with(binding) {
            subtitleText.text = name
        }
    }
}
