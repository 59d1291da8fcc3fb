/*
 * Wraps a mapper as an RxJava function, checking its result against the source kind picked by
 * type: 0 for Completable, 1 for Single, anything else Observable.
 */
package app.shifts.calendar

import io.reactivex.ObservableSource

class MappingFunction(
        private val type: Int,
        private val mapper: (Any?) -> Any?
) : io.reactivex.functions.Function<Any?, Any?> {

    /**
     * A result of another kind throws ClassCastException.
     */
    override fun apply(t: Any): Any? {
        return when (type) {
            0 -> {
                mapper(t) as io.reactivex.CompletableSource
            }
            1 -> {
                mapper(t) as io.reactivex.SingleSource<*>
            }
            else -> {
                mapper(t) as ObservableSource<*>
            }
        }
    }
}
