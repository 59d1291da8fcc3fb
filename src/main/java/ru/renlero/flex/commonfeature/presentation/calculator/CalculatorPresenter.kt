/*
 * Edits a calculator expression stored as a list of string tokens, with number terms alternating
 * with operators, and shows the joined text after every edit. All handlers change
 * expressionModel.expression in place. They read its last token without a size check, so they
 * depend on the list never being empty; deleting and resetting leave "0" instead.
 */
package ru.renlero.flex.commonfeature.presentation.calculator

import extensions.tagOf
import ru.renlero.flex.base.presentation.mvp.BaseViewStatePresenter
import ru.renlero.flex.base.presentation.mvp.viewstate.ViewStateMarker
import timber.log.Timber

class CalculatorPresenter : BaseViewStatePresenter<CalculatorViewState>(), CalculatorView {

    private var expressionModel = CalculatorExpression()

    private val viewState: CalculatorViewState get() = getView()

    // A view that is no CalculatorViewState fails the cast; the fragment reports that.
    override fun attachViewState(mvpViewState: ViewStateMarker) = attachView(mvpViewState as CalculatorViewState)

    /**
     * Shows the value from evaluate(); if it throws ArithmeticException, the error is logged under
     * this class's tag and the view shows its error state.
     */
    override fun deleteLast() {
        try {
            viewState.showExpressionText(expressionModel.evaluate())
        } catch (ex: ArithmeticException) {
            Timber.Forest.tag(tagOf(this))
            Timber.Forest.e(ex)
            viewState.showErrorState()
        }
    }

    override fun showResult() {
        val view = viewState
        val expression = expressionModel.expression
        // Removes one character from the end, and a one-character token is dropped whole. Example:
        // ["12","+","3"] becomes ["12","+"], shown as "12+", while ["5"] empties the list and
        // falls back to ["0"].
        val last = expression[expression.lastIndex]
        if (last.length == 1) {
            expression.removeAt(expression.lastIndex)
            if (expression.size == 0) expression.add("0")
        } else {
            expression[expression.lastIndex] = last.dropLast(1)
        }
        view.showExpressionText(expression.joinToString(""))
    }

    override fun addOperator(operator: String) {
        val view = viewState
        val expression = expressionModel.expression
        val lastSet = expression[expression.lastIndex]

        // The lone starting "0" or a repeated operator is ignored, and the text is only shown
        // again.
        if (lastSet == "0" && expression.size == 1 || lastSet == operator || expression.isEmpty()) {
            view.showExpressionText(expression.joinToString(""))
            return
        }

        // A trailing dot is dropped, so ["3."] plus "+" gives ["3","+"]; a different operator
        // replaces a last operator instead of being appended.
        if (lastSet.last().toString() == ".") {
            expression[expression.lastIndex] = lastSet.dropLast(1)
        }
        if (lastSet in expressionModel.operators) {
            expression[expression.lastIndex] = operator
        } else {
            expression.add(operator)
        }
        view.showExpressionText(expression.joinToString(""))
    }

    override fun addSymbol(symbol: String) {
        val expression = expressionModel.expression
        val lastSet = expression[expression.lastIndex]

        // After an operator, "." starts a term as "0."; a second dot in a term is ignored; the
        // lone "0" is replaced, not extended; otherwise the symbol is appended, so "12" plus "3"
        // gives "123".
        if (lastSet in expressionModel.operators) {
            expression.add(if (symbol == ".") "0$symbol" else symbol)
        } else if (lastSet.contains(".") && symbol == ".") {
            //do nothing
        } else if (lastSet == "0" && expression.size == 1) {
            expression[expression.lastIndex] = if (symbol == ".") "0$symbol" else symbol
        } else {
            expression[expression.lastIndex] = lastSet + symbol
        }
        viewState.showExpressionText(expression.joinToString(""))
    }

    override fun toggleSign() {
        val view = viewState
        val expression = expressionModel.expression
        // Discards every token and restarts from "0", keeping the list non-empty.
        expression.clear()
        expression.add("0")
        view.showExpressionText("0")
    }

    override fun addDecimal() {
        val view = viewState
        val expression = expressionModel.expression
        // With several tokens this points at the operator just before the last term.
        val lastNumberIndex = if (expression.size == 1) 0 else expression.lastIndex - 1
        val lastSet = expression[expression.lastIndex]

        if (lastSet in expressionModel.operators) {
            view.showExpressionText(expression.joinToString(""))
            return
        }

        when {
            expression.size == 1 -> {
                if (!(expression[lastNumberIndex].contains("0") && expression[lastNumberIndex].length == 1)) {
                    expression[lastNumberIndex] = expressionModel.formatTermAt(lastNumberIndex)
                }
            }

            // The operator before the last term flips between "+" and "-", so ["5","+","3"]
            // becomes ["5","-","3"].
            expression[lastNumberIndex] == "+" -> expression[lastNumberIndex] = "-"
            expression[lastNumberIndex] == "-" -> expression[lastNumberIndex] = "+"
            else -> expression[lastNumberIndex + 1] = expressionModel.formatTermAt(expression.lastIndex)
        }

        view.showExpressionText(expression.joinToString(""))
    }

    override fun showError() {
        // Sends the joined expression to the result field rather than the expression field.
        viewState.showResultText(expressionModel.expression.joinToString(""))
    }
}
