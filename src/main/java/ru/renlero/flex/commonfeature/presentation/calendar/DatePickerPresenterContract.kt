/*
 * Lists the calls a date-picker screen makes on its presenter: start from navigation arguments,
 * report a tapped day, and confirm the selection.
 */
package ru.renlero.flex.commonfeature.presentation.calendar

import app.calendar.picker.DayCompoundPosition
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.navigation.global.CommonNavGraphApi

interface DatePickerPresenterContract : BaseContractPresenter<DatePickerView> {
    fun init(arguments: CommonNavGraphApi.DatePickerScreen.Args)

    fun onDateSelected(compoundPosition: DayCompoundPosition, timeInMillis: Long)

    fun finishWithResult()
}
