/*
 * Wraps an untyped lambda as an RxJava Function. Kind 0 delegates to
 * UserGatewayImpl.mapToUser_in0, and kinds 1 and 2 both cast to CompletableSource. Kind 3 casts to
 * SingleSource, and any kind outside 0 to 3 casts to List.
 */
package ru.renlero.flex.base.data

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class IndexedUserMapper(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : Function<Any, Any> {
    override fun apply(obj: Any): Any {
        return when (kind) {
            0 -> UserGatewayImpl.mapToUser_in0(obj, function)
            1 -> function.invoke(obj) as CompletableSource
            2 -> function.invoke(obj) as CompletableSource
            3 -> function.invoke(obj) as SingleSource<*>
            else -> function.invoke(obj) as List<*>
        }
    }
}
