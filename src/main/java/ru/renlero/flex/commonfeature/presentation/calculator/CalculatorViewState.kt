package ru.renlero.flex.commonfeature.presentation.calculator

import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker

/**
 * Receives the calculator's result text, expression text and error state for display.
 */
interface CalculatorViewState : ViewStateMarker {
    fun showResultText(value: String)
    fun showExpressionText(value: String)
    fun showErrorState()
}
