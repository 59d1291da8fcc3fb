/*
 * Shows brand names in a RecyclerView, one inflated item binding per row, and passes the brand of
 * a tapped row to the click callback given to the constructor.
 */
package ru.renlero.flex.vehicle.presentation.brand

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import bindings.ItemCarBrandBinding
import app.rx2.layoutInflater

class BrandAdapter(onBrandClickListener: (String) -> Unit): BaseListAdapter<String>() {

    private val onBrandClick = onBrandClickListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        BrandViewHolder(ItemCarBrandBinding.inflate(parent.layoutInflater, parent, false))

    inner class BrandViewHolder(binding: ItemCarBrandBinding) : BindingViewHolder<ItemCarBrandBinding, String>(binding) {

        override fun bind(model: String) {
            binding.textBrand.text = model

            val layoutRoot = binding.layoutRoot

            addDisposable(layoutRoot.bindClick {
                // The position is read when the click happens and NO_POSITION is skipped, so a row
                // that is detached or being moved does not report a wrong item.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onBrandClick(getItem(position))
            })

        }
    }
}
