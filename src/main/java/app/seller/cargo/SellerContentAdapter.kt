/*
 * Shows the seller's cargo groups as collapsible sections, each with a header, a quantity chip and
 * a nested list of cargo rows. Expansion is stored per adapter position in expandedStates. Tapping
 * a header flips that flag and notifies the item with a payload, so only the expand state is
 * reapplied instead of a full rebind. All nested lists share one recycled view pool.
 */
package app.seller.cargo

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.decoration.DrawableDividerDecoration
import app.rx2.layoutInflater
import app.task.state.SellerCargoGroup
import ru.renlero.flex.R
import ru.renlero.flex.tasks.presentation.seller.detail.CargoCopyClickRef
import ui.binding.chip.ChipRecyclerBinding

class SellerContentAdapter(
    val onCargoCopyClick: CargoCopyClickRef
) : BaseListAdapter<SellerCargoGroup>() {

    /**
     * Indexed by adapter position, so it covers positions 0 and 1 only, both starting expanded.
     */
    var expandedStates = booleanArrayOf(true, true)
    private val sharedViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.layoutInflater.inflate(R.layout.item_seller_content, parent, false)
        return ContentViewHolder(ChipRecyclerBinding.bind(view))
    }

    inner class ContentViewHolder(binding: ChipRecyclerBinding) :
        BaseListAdapter.BindingViewHolder<ChipRecyclerBinding, SellerCargoGroup>(binding) {

        override fun bindWithPayloads(payloads: List<Any>, model: SellerCargoGroup) {
            if (payloads.contains("KEY_VISIBILITY_STATE_EVENT")) {
                applyExpandedState()
            } else {
                bind(model)
                applyExpandedState()
            }
        }

        override fun bind(model: SellerCargoGroup) {
            binding.groupHeader.isVisible = model.hasHeader
            binding.textHeaderCargoTitle.setText(model.nameId)
            binding.chipHeaderQuantity.text = context.getString(R.string.count, model.quantity)
            binding.recyclerCargo.apply {
                // Setup of the nested list happens once per holder, when it has no adapter yet;
                // later binds only replace the items.
                if (adapter == null) {
                    setRecycledViewPool(sharedViewPool)
                    setHasFixedSize(true)
                    addItemDecoration(DrawableDividerDecoration(context, 0))
                    adapter = SellerCargoAdapter(onCargoCopyClick)
                }
                (adapter as SellerCargoAdapter).setItems(model.cargo)
            }
            binding.viewHeaderBackground.bindClick {
                val position = bindingAdapterPosition
                // NO_POSITION means the holder is not currently tied to an adapter row, for
                // example while it is being removed, so the tap is ignored.
                if (position == RecyclerView.NO_POSITION) return@bindClick
                expandedStates[position] = !expandedStates[position]
                notifyItemChanged(bindingAdapterPosition, "KEY_VISIBILITY_STATE_EVENT")
            }.addDisposable()
        }

        fun applyExpandedState() {
            val isExpanded = expandedStates[bindingAdapterPosition]
            binding.imageHeaderExpand.rotation = if (isExpanded) 180f else 0f
            binding.recyclerCargo.isVisible = isExpanded
            binding.viewHeaderDivider.isVisible = !isExpanded
        }
    }
}
