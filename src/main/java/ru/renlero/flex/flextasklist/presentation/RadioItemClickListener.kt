/*
 * On a row click, passes the holder's position at click time to the adapter's callback, then
 * toggles the radio button in place.
 */
package ru.renlero.flex.flextasklist.presentation

import android.view.View

import ui.binding2.RadioRowBinding

class RadioItemClickListener(
        private val radioItemAdapter: RadioItemAdapter,
        private val vh: RadioItemAdapter.RadioItemViewHolder,
        private val binding: RadioRowBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        radioItemAdapter.onCheckItemListener(vh.bindingAdapterPosition)
        binding.radioButton.toggle()
    }

}
