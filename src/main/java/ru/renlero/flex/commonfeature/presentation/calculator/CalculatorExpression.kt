/*
 * Holds calculator input as a list of tokens (numbers and operator symbols), starting as "0", and
 * reduces it to one result token. evaluate drops a trailing operator other than percent and
 * resolves percent. It maps the display symbols for multiply and divide to "*" and "/" for
 * ExpressionEvaluator, rounds half-even to two decimals and strips ".00". It then replaces the
 * whole list with the result, so further input continues from it.
 */
package ru.renlero.flex.commonfeature.presentation.calculator

import evaluator.ExpressionEvaluator

import java.math.BigDecimal
import java.math.RoundingMode

internal class CalculatorExpression {
    val expression: ArrayList<String> = ArrayList()
    val operators: ArrayList<String> = arrayListOf(
        Operators.PERCENTS, Operators.DIVIDE, Operators.MINUS, Operators.MULTIPLY, Operators.PLUS
    )

    init {
        expression.add("0")
    }

    /**
     * Returns the sign-flipped text of one term without changing the list: "-5" gives "5", "5"
     * gives "-5".
     */
    fun formatTermAt(position: Int): String {
        val term = expression[position]
        return if (term.startsWith(Operators.MINUS)) {
            term.removePrefix(Operators.MINUS)
        } else {
            Operators.MINUS + term
        }
    }

    fun evaluate(): String {
        val lastIndex = expression.lastIndex

        // For example, ["3", plus] becomes ["3"], but a trailing percent stays so it can be
        // applied.
        if (expression[lastIndex] in operators && expression[lastIndex] != Operators.PERCENTS) {
            expression.removeAt(lastIndex)
        }

        val percentIndex = expression.indexOf(Operators.PERCENTS)

        val isPercent = percentIndex > 0

        var resultString: String

        // Percent after plus or minus is taken of the preceding value. For ["200", plus, "10",
        // percent], 200 is evaluated first, giving "200.0" plus "10/100*200.0", which is 220.
        if (expression.size > 2
            && isPercent
            && expression[percentIndex - 2] != Operators.MULTIPLY
            && expression[percentIndex - 2] != Operators.DIVIDE
        ) {
            val percentedExpression = expression.take(percentIndex - 2)
            val specialOperator = expression[percentIndex - 2]
            val percents = expression[percentIndex - 1]

            val percentedExpressionString = percentedExpression.joinToString("")
                .replace(Operators.MULTIPLY, "*")
                .replace(Operators.DIVIDE, "/")

            val percentedExpressionResult = ExpressionEvaluator(percentedExpressionString).parse().evaluate()

            resultString =
                percentedExpressionResult.toString() +
                        specialOperator +
                        percents +
                        "/100*" +
                        percentedExpressionResult.toString()
        } else {
            if (isPercent) {
                // With multiply or divide, the percent term is wrapped instead: ["50", times,
                // "20", percent] becomes "50*(20/100)", which is 10.
                expression.add(percentIndex - 1, "(")
                expression.add(")")
            }

            resultString = expression.joinToString("")
                .replace(Operators.MULTIPLY, "*")
                .replace(Operators.DIVIDE, "/")
                .replace(Operators.PERCENTS, "/100")
        }
        resultString =
            BigDecimal.valueOf(ExpressionEvaluator(resultString).parse().evaluate())
                .setScale(2, RoundingMode.HALF_EVEN).toString()

        // Scale 2 always leaves at least four characters, so this is in range: 7 becomes "7.00",
        // then "7", while 2.50 stays "2.50".
        if (resultString.substring(resultString.length - 3) == ".00") {
            resultString = resultString.substring(0, (resultString.length - 3))
        }

        expression.clear()
        expression.add(resultString)
        return resultString
    }
}
