/*
 * Types keys into CalculatorPresenter through its CalculatorView interface and records the
 * expression texts and error calls that reach a plain view state object. Each group of keys ends
 * with deleteLast and an idle of the main looper, after which the last shown expression is
 * checked. The expected values are 220 after 200+10%, then 330, then one error after division by
 * zero.
 */
package ru.renlero.flex.commonfeature.presentation.calculator

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CalculatorPresenterTest {

    private val shown = mutableListOf<String>()
    private var errors = 0
    private val screen = object : CalculatorViewState {
        // Result text is ignored; only expression texts and error calls are recorded.
        override fun showResultText(value: String) = Unit
        override fun showExpressionText(value: String) { shown += value }
        override fun showErrorState() { errors++ }
    }

    /**
     * Operator symbols go to addOperator and every other key, digits and the decimal point
     * included, goes to addSymbol.
     */
    private fun CalculatorView.type(vararg keys: String) = keys.forEach {
        if (it in listOf("+", "-", "×", "÷", "%")) addOperator(it) else addSymbol(it)
    }

    @Test
    fun evaluatesWhatIsTypedWithPercentsAndReportsDivisionByZero() {
        val presenter: CalculatorView = CalculatorPresenter()
        presenter.attachViewState(screen)

        presenter.type("2", "0", "0", "+", "1", "0", "%")
        presenter.deleteLast()
        ShadowLooper.idleMainLooper()
        // 10% of 200 is 20, so 200+10% evaluates to 220.
        assertEquals("220", shown.last())

        presenter.type("×", "1", ".", "5")
        presenter.deleteLast()
        ShadowLooper.idleMainLooper()
        // 330 is the previous 220 times 1.5, so the earlier result carries into the next
        // expression.
        assertEquals("330", shown.last())

        presenter.type("÷", "0")
        presenter.deleteLast()
        ShadowLooper.idleMainLooper()
        // Division by zero shows up as one showErrorState call, not as an expression text.
        assertEquals(1, errors)
    }
}
