/*
 * An RxJava Consumer that passes every value it accepts to the function given at construction.
 */
package ru.renlero.flex.selfemployed.presentation.tax.checklist

import io.reactivex.functions.Consumer
import ru.renlero.tracker.performance.TraceControllerImpl

class TaxCheckListConsumer(
    private val kind: Int,
    private val function: (Any) -> Unit
) : Consumer<Any> {
    // kind selects which handler receives the value
    override fun accept(value: Any) {
        // Every branch, else included, calls the same function, so the result is the same for any
        // kind value.
        when (kind) {
            0 -> function(value)
            1 -> function(value)
            else -> function(value)
        }
    }
}
