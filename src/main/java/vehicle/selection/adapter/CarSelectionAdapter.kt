/*
 * Shows CarSelectionItem rows with brand, number and a radio button, and reports a tapped row by
 * its summary. CarSelectionDiffCallback matches rows by summary and sends Bundles of the changed
 * fields, which bindWithPayloads applies without a full rebind. A tap checks its radio button at
 * once, while other rows change only when a new list arrives.
 */
package vehicle.selection.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import databinding.CarSelectionItemBinding
import app.rx2.clicks2
import app.rx2.layoutInflater
import app.adapters.BaseListAdapter
import ui.car.CarSelectionItem

class CarSelectionAdapter(val onCarSelected: (String) -> Unit
) : BaseListAdapter<CarSelectionItem>() {

    override fun getDiffCallback(
        oldItems: ArrayList<CarSelectionItem>,
        newItems: List<CarSelectionItem>
    ): DiffUtil.Callback {
        return CarSelectionDiffCallback(oldItems, newItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarSelectionViewHolder {
        val binding = CarSelectionItemBinding.inflate(parent.layoutInflater, parent, false)
        return CarSelectionViewHolder(binding)
    }

    inner class CarSelectionViewHolder(binding: CarSelectionItemBinding) :
        BaseListAdapter.BindingViewHolder<CarSelectionItemBinding, CarSelectionItem>(binding) {

        override fun bind(model: CarSelectionItem) {
            binding.apply {
                textName.text = model.brand
                textNumber.text = model.number
                radioButton.isChecked = model.isChecked
            }
            // The whole row is the click target, not only the radio button.
            addDisposable(
                binding.root.clicks2 {
                    // Only this row's radio button is checked here, and model.isChecked is left as
                    // it is. Unchecking other rows relies on a new list whose diff carries
                    // KEY_IS_SELECTED.
                    binding.radioButton.isChecked = true
                    onCarSelected.invoke(model.summary)
                },
            )
        }

        override fun bindWithPayloads(payloads: List<Any>, model: CarSelectionItem) {
            // Payloads are merged in order, so the latest value of each key wins, and a non-Bundle
            // payload fails the cast. No payload falls back to a full bind, which registers the
            // click handler again.
            val payload = mergedPayload(payloads)
            payload?.run {
                with(this as Bundle) {
                    if (containsKey(KEY_PAYLOAD_NUMBER)) {
                        val number = getString(KEY_PAYLOAD_NUMBER)
                        binding.textNumber.text = number
                    }
                    if (containsKey(KEY_PAYLOAD_BRAND)) {
                        val brand = getString(KEY_PAYLOAD_BRAND)
                        binding.textName.text = brand
                    }
                    // KEY_IS_SELECTED is written only by CarSelectionDiffCallback and holds the
                    // new isChecked, so it can also uncheck a row.
                    if (containsKey(KEY_IS_SELECTED)) {
                        val selected = getBoolean(KEY_IS_SELECTED)
                        binding.radioButton.isChecked = selected
                    }
                }
            } ?: bind(model)
        }
    }
}
