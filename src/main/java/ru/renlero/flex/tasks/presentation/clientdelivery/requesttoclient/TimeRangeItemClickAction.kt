/*
 * Handles a tap on a slot row. It records the row as the adapter's selection, rebinds the
 * previously selected row so it unchecks, then checks the tapped row's radio directly.
 */
package ru.renlero.flex.tasks.presentation.clientdelivery.requesttoclient

import ui.binding2.RadioItemBinding

class TimeRangeItemClickAction(private val adapter: TimeRangeAdapter,
                               private val holder: TimeRangeAdapter.TimeRangeViewHolder,
                               private val binding: RadioItemBinding) : () -> Unit {

    override fun invoke() {
        val previousPosition = adapter.selectedPosition
        adapter.selectedPosition = holder.bindingAdapterPosition
        adapter.notifyItemChanged(previousPosition) // Для снятия выделения с предыдущей позиции
        binding.radioButton.toggle() // Для установки чекбокса
    }

}
