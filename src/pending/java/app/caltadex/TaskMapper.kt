/*
 * Wraps a Kotlin lambda as an RxJava Function whose result is cast or routed according to an
 * integer kind fixed at construction.
 */
package app.caltadex

import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import ru.renlero.flex.common.data.entities.TaskEntity
import ru.renlero.flex.taskcomplete.data.worker.BankDoneWorker

class TaskMapper : Function<Any?, Any?> {

    /**
     * Set once in the constructor and read on every apply call to choose the branch.
     */
    private val kind: Int
    private val mapper: (Any?) -> Any?

    constructor(kind: Int, mapper: (Any?) -> Any?) {
        this.kind = kind
        this.mapper = mapper
    }

    override fun apply(it: Any): Any? {
        // kind picks the cast: 0 expects CompletableSource, 1 goes through BankDoneWorker, others TaskEntity; a
        // mismatch throws ClassCastException.
        return when (this.kind) {
            0 -> this.mapper.invoke(it) as CompletableSource
            // Passes both the input and the lambda on, and returns whatever invokeEntityMapper
            // returns without a further cast here.
            1 -> BankDoneWorker.invokeEntityMapper(it, this.mapper)
            else -> this.mapper.invoke(it) as TaskEntity
        }
    }

}
