/*
 * Adapts an untyped Kotlin function to an RxJava Function and casts its result by kind: 0 to
 * ObservableSource, 1 to MaybeSource, and any other kind to List.
 */
package app.flex.taskrx

class IndexedMapper(
    val kind: Int,
    val mapper: Function1<*, *>
) : io.reactivex.functions.Function<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        val function = mapper as (Any?) -> Any?
        return when (kind) {
            0 -> function(value) as io.reactivex.ObservableSource<*>?
            1 -> function(value) as io.reactivex.MaybeSource<*>?
            else -> function(value) as List<*>?
        }
    }

}
