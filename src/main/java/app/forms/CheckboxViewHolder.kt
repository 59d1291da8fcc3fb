/*
 * Shows a Checkbox item and reports taps on its row upward instead of changing the item itself;
 * the row listener is set on attach and cleared on detach.
 */
package app.forms

import android.view.View
import app.binding2.CheckboxBinding

class CheckboxViewHolder(
        private val binding: CheckboxBinding,
        private val onCheckChanged: ((field: PersonalDataField, isChecked: Boolean, isError: Boolean) -> Unit)?
) : FormItemViewHolder<Checkbox>(binding.root) {

    private var currentItem: Checkbox? = null

    private val clickListener = View.OnClickListener {
        // Taps that arrive before the first bind are ignored.
        val item = currentItem ?: return@OnClickListener
        // Reports the inverse of the bound value with no error, so "false" gives true.
        onCheckChanged?.invoke(item.id, !item.value.toBoolean(), false)
    }

    override fun onAttach() {
        binding.root.setOnClickListener(clickListener)
    }

    override fun bind(item: PersonalDataItem) {
        if (item !is Checkbox) return

        currentItem = item
        binding.checkbox.isChecked = item.value.toBoolean()
        binding.title.setText(item.title)
    }

    override fun onDetach() {
        binding.root.setOnClickListener(null)
    }

}
