/*
 * Shows each LicensePlate as a row with its brand and number, and reports edit and trash taps by
 * the plate's combined() value. Updates are diffed by CarEditDiffCallback, whose Bundle payloads
 * let a row rewrite only the changed text instead of rebinding fully.
 */
package vehicle.selection.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import databinding.CarEditItemBinding
import app.rx2.clicks2
import app.rx2.layoutInflater
import app.adapters.BaseListAdapter
import vehicle.LicensePlate

class CarEditAdapter(
    val onEditClick: (String) -> Unit,
    val onRemoveClick: (String) -> Unit,
) : BaseListAdapter<LicensePlate>() {

    override fun getDiffCallback(oldItems: ArrayList<LicensePlate>, newItems: List<LicensePlate>): DiffUtil.Callback {
        return CarEditDiffCallback(oldItems, newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarEditViewHolder {
        val binding = CarEditItemBinding.inflate(parent.layoutInflater, parent, false)
        return CarEditViewHolder(binding)
    }

    inner class CarEditViewHolder(
        binding: CarEditItemBinding,
    ) : BaseListAdapter.BindingViewHolder<CarEditItemBinding, LicensePlate>(binding) {

        override fun bind(model: LicensePlate) {
            binding.apply {
                textName.text = model.brand
                textNumber.text = model.number
            }
            // Both taps pass combined(), the value CarEditDiffCallback uses to decide item
            // identity.
            addDisposables(
                binding.imageTrash.clicks2 { onRemoveClick.invoke(model.combined()) },
                binding.imageEdit.clicks2 { onEditClick.invoke(model.combined()) },
            )
        }

        override fun bindWithPayloads(payloads: List<Any>, model: LicensePlate) {
            // Only the first payload is read, and with none the null check below falls back to a
            // full bind. A Bundle sets only the keys it holds, so one with just KEY_PAYLOAD_NUMBER
            // leaves the brand text unchanged.
            val payload = payloads.getOrNull(0)
            payload?.run {
                with(this as Bundle) {
                    if (containsKey(KEY_PAYLOAD_NUMBER)) {
                        binding.textNumber.text = getString(KEY_PAYLOAD_NUMBER)
                    }
                    if (containsKey(KEY_PAYLOAD_BRAND)) {
                        binding.textName.text = getString(KEY_PAYLOAD_BRAND)
                    }
                }
            } ?: bind(model)
        }
    }
}
