/*
 * Applies op to a result and casts the outcome according to the type code. Code 0 yields a
 * Boolean, 1 a ResultSingle and 3 a BankTask. Code 2 hands result and op to
 * PrepaidOrderUndoneWorker, and any other code yields a List.
 */
package app.worker.tasks

import functions.Mapper
import reactive.ResultSingle
import ru.renlero.flex.common.domain.model.bank.BankTask
import ru.renlero.flex.taskcomplete.data.worker.PrepaidOrderUndoneWorker

internal class ResultMapper constructor(
    private val type: Int,
    private val op: Function1<Any?, Any?>
) : Mapper<Any?, Any?> {

    override fun apply(result: Any?): Any? {
        return when (type) {
            // A value of the wrong type throws ClassCastException at the cast.
            0 -> op(result) as Boolean
            1 -> op(result) as ResultSingle<*>
            2 -> PrepaidOrderUndoneWorker.applyCompleteRequest(
                result,
                op
            )
            3 -> op(result) as BankTask
            else -> op(result) as List<*>
        }
    }
}
