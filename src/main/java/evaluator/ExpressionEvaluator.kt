/*
 * A recursive-descent parser: sum handles + and -, product handles * and /, and factor handles
 * unary minus, parentheses and numbers. As a result, * and / bind tighter, and operators of the
 * same level group to the left. Parsing builds closures and converts numbers as it goes, while
 * division by zero only surfaces when evaluate runs.
 */
package evaluator

/**
 * Arithmetic over numbers, + - * /, unary minus and parentheses, as the calculator joins its tokens
 * (e.g. "200.0+10/100*200.0"). parse() reads the text into a tree; evaluate() computes it.
 * Division by zero and malformed text throw ArithmeticException.
 */
class ExpressionEvaluator(private val text: String) {

    fun interface Node {
        fun evaluate(): Double
    }

    /**
     * A shared cursor into text, advanced by every parsing step; parse resets it, so one instance
     * can be parsed again.
     */
    private var pos = 0

    fun parse(): Node {
        pos = 0
        val node = sum()
        // Leftover text is rejected, e.g. the ')' of "1)".
        if (pos != text.length) throw ArithmeticException("Unexpected '${text[pos]}' in $text")
        return node
    }

    private fun sum(): Node {
        var left = product()
        while (pos < text.length && (text[pos] == '+' || text[pos] == '-')) {
            val op = text[pos++]
            val l = left
            val r = product()
            // Capturing l and r fixes this step's operands, e.g. "8-2-1" builds (8-2)-1 = 5.
            left = if (op == '+') Node { l.evaluate() + r.evaluate() } else Node { l.evaluate() - r.evaluate() }
        }
        return left
    }

    private fun product(): Node {
        var left = factor()
        while (pos < text.length && (text[pos] == '*' || text[pos] == '/')) {
            val op = text[pos++]
            val l = left
            val r = factor()
            // For "200.0+10/100*200.0", this loop builds (10/100)*200.0 = 20.0, and sum adds 200.0
            // to give 220.0.
            left = if (op == '*') Node { l.evaluate() * r.evaluate() } else Node {
                val divisor = r.evaluate()
                if (divisor == 0.0) throw ArithmeticException("Division by zero")
                l.evaluate() / divisor
            }
        }
        return left
    }

    private fun factor(): Node {
        if (pos >= text.length) throw ArithmeticException("Unexpected end of $text")
        if (text[pos] == '-') {
            pos++
            val inner = factor()
            return Node { -inner.evaluate() }
        }
        if (text[pos] == '(') {
            pos++
            val inner = sum()
            if (pos >= text.length || text[pos] != ')') throw ArithmeticException("Missing ')' in $text")
            pos++
            return inner
        }
        val start = pos
        while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
        val value = text.substring(start, pos).toDoubleOrNull()
            ?: throw ArithmeticException("Number expected at $start in $text")
        return Node { value }
    }
}
