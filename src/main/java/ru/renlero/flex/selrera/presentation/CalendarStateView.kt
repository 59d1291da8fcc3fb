/*
 * Declares the calendar screen's view contract: rendering a DayShiftsState and showing a list of
 * calendar2 date items.
 */
package ru.renlero.flex.selrera.presentation

import app.calendar2.DateItem as DateItem2
import app.calendar2.DayShiftsState
import ru.renlero.flex.base.presentation.mvp.BaseContractView

interface CalendarStateView: BaseContractView {

	fun renderState(state: DayShiftsState)

	fun showDates(dates: List<DateItem2>)
}
