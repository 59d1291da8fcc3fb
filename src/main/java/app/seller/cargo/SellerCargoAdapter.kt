/*
 * Lists the cargo items of one seller group. Each row shows the item id, an icon and an optional
 * coloured state label. A tap anywhere on the row calls the copy callback with the shown id and
 * the item's copy info id.
 */
package app.seller.cargo

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.rx2.getColor
import app.rx2.layoutInflater
import app.task.state.SellerCargoGroup
import ru.renlero.flex.R
import ui.binding.chip.ItemSellerCargoBinding

class SellerCargoAdapter(val onCargoCopyClick: (String, Int) -> Unit) : BaseListAdapter<SellerCargoGroup.CargoItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.layoutInflater.inflate(R.layout.item_seller_cargo, parent, false)
        return CargoViewHolder(ItemSellerCargoBinding.bind(view))
    }

    inner class CargoViewHolder(binding: ItemSellerCargoBinding) :
        BaseListAdapter.BindingViewHolder<ItemSellerCargoBinding, SellerCargoGroup.CargoItem>(binding) {

        override fun bind(model: SellerCargoGroup.CargoItem) {
            binding.textCargoId.setText(model.id)
            binding.imageCargo.setImageResource(model.iconId)
            binding.textCargoState.apply {
                // A stateTextId of -1 marks an item without a state, so the label is hidden rather
                // than left showing a recycled row's text and colour.
                if (model.stateTextId != -1) {
                    setText(model.stateTextId)
                    val stateColor = getColor(model.stateColorId, this@CargoViewHolder.context)
                    setTextColor(stateColor)
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            binding.root.bindClick {
                // The id is read back from the text view, so the callback gets exactly what the
                // row displays.
                onCargoCopyClick(binding.textCargoId.text.toString(), model.copyInfoId)
            }.addDisposable()
        }
    }
}
