package ru.renlero.flex.commonfeature.presentation.calculator

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker

/**
 * Calculator input actions (symbols, operators, decimal point, sign toggle, deletion), plus
 * showing the result or an error and attaching or detaching a view state.
 */
interface CalculatorView {
    fun attachViewState(mvpViewState: ViewStateMarker)
    fun detachView()
    fun deleteLast()
    fun showResult()
    fun addOperator(operator: String)
    fun addSymbol(symbol: String)
    fun toggleSign()
    fun addDecimal()
    fun showError()
}
