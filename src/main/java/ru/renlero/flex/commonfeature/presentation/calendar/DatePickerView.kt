package ru.renlero.flex.commonfeature.presentation.calendar

import app.calendar.picker.DayCompoundPosition
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateCommand
import java.util.Date
import ru.renlero.flex.base.presentation.mvp.BaseContractView
import ru.renlero.flex.base.presentation.mvp.viewstate.scenario.SkipScenario

/**
 * The presenter sends setRangeSelected with false to clear a finished range before a new start.
 * setButtonEnabled follows every selection change, so the button is enabled only once there is a
 * full answer.
 */
@ViewStateCommand(scenario = SkipScenario::class)
interface DatePickerView : BaseContractView {
    /** Обновить состояние ячейки даты. */
    fun updateSelection(
        newCompoundPosition: DayCompoundPosition,
        oldCompoundPosition: DayCompoundPosition?,
        selectionMode: MonthWeek.DayModel.SelectionMode
    )

    /** Установить заголовок кнопки. */
    fun setButtonText(textRes: Int)

    /** Установить состояние кнопки принятия выбора даты. */
    fun setButtonEnabled(enable: Boolean)

    /** Установить период. */
    fun setRangeSelected(
        startCompoundPosition: DayCompoundPosition,
        endCompoundPosition: DayCompoundPosition,
        isSelection: Boolean
    )

    /** Обновить статус выбора даты при передаче range. */
    fun resetRangeEnd()

    /** Установить дату выбора даты. */
    fun setCalendar(datePickerModelList: List<MonthWeek>)

    /** Показать выбранный период. */
    fun showRangeSummary(startDate: Date, endDate: Date, daysAmount: Int)

    /** Установить дату выбора, если single mode. */
    fun setSingleDate(date: Date)
}
