/*
 * An RxJava Function that runs a stored lambda and casts the result to the type chosen by kind.
 * This lets one class serve operators that expect different result types.
 */
package app.caltadex

import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import ru.renlero.flex.common.domain.model.principal.PrincipalTask

class PrincipalTaskMapper : Function<Any?, Any?> {

    private val kind: Int
    /**
     * The lambda's result is cast only after it runs, so its side effects happen even when the
     * cast then fails.
     */
    private val mapper: (Any?) -> Any?

    constructor(kind: Int, mapper: (Any?) -> Any?) {
        this.kind = kind
        this.mapper = mapper
    }

    override fun apply(it: Any): Any? {
        // kind 0 expects CompletableSource, 1 expects ObservableSource, others PrincipalTask; a mismatch throws
        // ClassCastException.
        return when (this.kind) {
            0 -> this.mapper.invoke(it) as CompletableSource
            1 -> this.mapper.invoke(it) as ObservableSource<*>
            else -> this.mapper.invoke(it) as PrincipalTask
        }
    }

}
