/*
 * Adapts a Kotlin function into an RxJava Function: depending on kind, it either invokes mapper
 * and casts the result or passes both value and mapper to JalratroDoneWorker.
 */
package app.flex.taskrx

import ru.renlero.flex.common.domain.model.pvz.PvzTask
import ru.renlero.flex.taskcomplete.data.worker.JalratroDoneWorker

class JalratroWrapper(
    val kind: Int,
    val mapper: Function1<*, *>
) : io.reactivex.functions.Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        // Because of type erasure this cast never fails here, even for kind 1 where it goes
        // unused; a mapper that rejects value throws only inside function(value).
        val function = mapper as (Any?) -> Any?
        return when (kind) {
            // Kind 0 expects io.reactivex.ObservableSource and kind 1 defers to JalratroDoneWorker. Every other kind
            // expects a PvzTask.
            0 -> function(value) as io.reactivex.ObservableSource<*>?
            1 -> JalratroDoneWorker.applyDoneMapper(value, mapper)
            else -> function(value) as PvzTask?
        }
    }
}
