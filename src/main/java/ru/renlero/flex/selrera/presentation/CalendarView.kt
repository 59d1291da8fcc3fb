/*
 * Declares the calendar presenter contract over a CalendarStateView. It covers loading feedback,
 * date selection, shift accept and cancel results by id, and screen arguments that may be null.
 */
package ru.renlero.flex.selrera.presentation

import java.io.IOException
import java.text.ParseException
import java.time.LocalDate
import ru.renlero.flex.base.presentation.mvp.BaseContractPresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import ru.renlero.flex.navigation.global.SelreRaNavGraphApi

interface CalendarView : BaseContractPresenter<CalendarStateView> {

	@Throws(IOException::class, ParseException::class)
	override fun applyViewState(viewState: ViewStateMarker)

	override fun detachView()

	fun showLoading()
	fun hideLoading()
	fun showSelectedDate(date: LocalDate)
	fun showShiftAccepted(id: String)
	fun showShiftCancelled(id: String)
	fun applyArguments(arguments: SelreRaNavGraphApi.CalendarScreen.Args?)
}
