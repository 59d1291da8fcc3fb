/*
 * Shows each reason string as one row. onCreateViewHolder inflates a row binding, and the inner
 * holder's bind writes the string into that row's text view.
 */
package ru.renlero.flex.tasks.presentation.seller.rejectinfo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.layoutInflater
import ru.renlero.flex.tasks.databinding.ItemSellerRejectInfoReasonBinding

class ReasonAdapter : BaseListAdapter<String>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // False keeps the row detached here; RecyclerView adds it to the parent itself.
        return ReasonViewHolder(ItemSellerRejectInfoReasonBinding.inflate(parent.layoutInflater, parent, false))
    }

    inner class ReasonViewHolder(binding: ItemSellerRejectInfoReasonBinding)
        : BindingViewHolder<ItemSellerRejectInfoReasonBinding, String>(binding) {

        override fun bind(model: String) {
            binding.textReasonName.setText(model)
        }
    }
}
