/*
 * Adapts an untyped Kotlin function to an RxJava Function and checks its result class by kind.
 * Kind 1 expects a Preview.Item. A result of the wrong class throws ClassCastException inside
 * apply, so the stream fails at this step.
 */
package app.flex.taskrx

import ru.renlero.flex.cysavex.domain.model.Preview

class IndexedPreviewMapper(
    val kind: Int,
    val mapper: Function1<*, *>
) : io.reactivex.functions.Function<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? {
        val function = mapper as (Any?) -> Any?
        return when (kind) {
            // Kind 0 must yield an io.reactivex.CompletableSource, as UserLatLngHandler needs. Kinds above 1 expect
            // Boolean.
            0 -> function(value) as io.reactivex.CompletableSource?
            1 -> function(value) as Preview.Item?
            else -> function(value) as Boolean?
        }
    }

}
