/*
 * Bridges the adapter's day-tap callback to DatePickerPresenter.onDateSelected, forwarding the
 * compound position and the time in millis.
 */
package ru.renlero.flex.commonfeature.presentation.calendar

import app.calendar.picker.DayCompoundPosition

class DayClickReference(
    private val presenter: DatePickerPresenter
) : (DayCompoundPosition, Long) -> Unit {

    override fun invoke(position: DayCompoundPosition, timeInMillis: Long) {
        presenter.onDateSelected(position, timeInMillis)
    }
}
