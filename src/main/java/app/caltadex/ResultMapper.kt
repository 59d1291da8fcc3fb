/*
 * An RxJava Function that runs a stored lambda on each item. It casts the result to
 * CompletableSource when kind is 0 and to MaybeSource otherwise, so one class can feed operators
 * of either source type.
 */
package app.caltadex

import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

class ResultMapper : Function<Any?, Any?> {

    private val kind: Int
    private val mapper: (Any?) -> Any?

    constructor(kind: Int, mapper: (Any?) -> Any?) {
        this.kind = kind
        this.mapper = mapper
    }

    override fun apply(it: Any): Any? {
        // kind 0 expects CompletableSource and every other kind MaybeSource; a mismatch throws ClassCastException.
        return when (this.kind) {
            0 -> this.mapper.invoke(it) as CompletableSource
            else -> this.mapper.invoke(it) as MaybeSource<*>
        }
    }

}
