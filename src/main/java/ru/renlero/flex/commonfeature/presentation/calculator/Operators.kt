package ru.renlero.flex.commonfeature.presentation.calculator

/**
 * The operator tokens as the calculator's buttons send them (CalculatorFragment).
 */
internal object Operators {
    const val PERCENTS = "%"
    const val DIVIDE = "÷"
    const val MULTIPLY = "×"
    const val MINUS = "-"
    const val PLUS = "+"
}
