/*
 * Routes the base adapter's bind and payload bind calls into bindHolder; a subclass that does not
 * override the payload version rebinds fully and ignores payloads.
 */
package sydatix

import app.adapters.BaseListAdapter
import androidx.viewbinding.ViewBinding

/**
 * Common base so every row type binds the same SydaTixItem model.
 */
abstract class SydaTixViewHolder<VB : ViewBinding>(binding: VB) :
    BaseListAdapter.BindingViewHolder<VB, SydaTixItem>(binding)
 {
    abstract fun bindHolder(model: SydaTixItem)

    override fun bind(item: SydaTixItem) = bindHolder(item)

    open fun bindHolder(payloads: MutableList<Any>, model: SydaTixItem) = bindHolder(model)

    override fun bindWithPayloads(payloads: List<Any>, item: SydaTixItem) = bindHolder(payloads.toMutableList(), item)
}
