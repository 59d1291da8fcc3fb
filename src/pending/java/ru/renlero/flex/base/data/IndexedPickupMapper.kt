/*
 * Wraps an untyped lambda as an RxJava Function. Kind 0 delegates to
 * UserGatewayImpl.mapToUserResponse_in0, and every other kind casts the lambda's result. A result
 * of the wrong type throws a cast exception inside the stream.
 */
package ru.renlero.flex.base.data

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.renlero.flex.common.domain.model.seller.SellerPickupTask

class IndexedPickupMapper(
    private val kind: Int,
    private val function: (Any?) -> Any?
) : Function<Any, Any> {
    override fun apply(obj: Any): Any {
        return when (kind) {
            0 -> UserGatewayImpl.mapToUserResponse_in0(obj, function)
            1 -> function.invoke(obj) as Unit
            2 -> function.invoke(obj) as CompletableSource
            3 -> function.invoke(obj) as SingleSource<*>
            else -> function.invoke(obj) as SellerPickupTask
        }
    }
}
