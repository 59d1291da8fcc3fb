/*
 * Rx Function that calls the wrapped target function and casts the result to the type chosen by
 * branch. On any branch other than 0 to 3, it instead passes the value as a Throwable to a
 * BaseWorker's handleError.
 */
package app.flex.tasks

import ru.renlero.flex.base.data.worker.BaseWorker
import ru.renlero.flex.base.domain.model.LatLng

@Suppress("UNCHECKED_CAST")
class MapperFunction(
    val target: Any?,
    val branch: Int
) : io.reactivex.functions.Function<Any?, Any?> {

    @Throws(Exception::class)
    override fun apply(value: Any): Any? {
        // branch selects the wrapped function and the type of its result
        return when (branch) {
            // A result of the wrong type throws ClassCastException, which Rx delivers downstream
            // as an error.
            0 -> (target as (Any?) -> Any?).invoke(value) as LatLng
            1 -> (target as (Any?) -> Any?).invoke(value) as List<*>
            2 -> (target as (Any?) -> Any?).invoke(value) as io.reactivex.SingleSource<*>
            3 -> (target as (Any?) -> Any?).invoke(value) as io.reactivex.MaybeSource<*>
            else -> (target as BaseWorker<*>).handleError(value as Throwable)
        }
    }
}
