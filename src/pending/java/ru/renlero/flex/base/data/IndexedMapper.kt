/*
 * Wraps an untyped lambda as an RxJava Function. Kind 0 hands the input and lambda to
 * UserGatewayImpl.mapToSingle_in0, kind 1 casts the result to CompletableSource, and every other
 * kind casts it to List.
 */
package ru.renlero.flex.base.data

import io.reactivex.CompletableSource
import io.reactivex.functions.Function

class IndexedMapper(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : Function<Any, Any> {
    override fun apply(obj: Any): Any {
        return when (kind) {
            0 -> UserGatewayImpl.mapToSingle_in0(obj, function)
            1 -> function.invoke(obj) as CompletableSource
            else -> function.invoke(obj) as List<*>
        }
    }
}
