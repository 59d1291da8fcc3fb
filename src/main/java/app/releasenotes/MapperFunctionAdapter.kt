/*
 * Wraps a Kotlin lambda as an RxJava Function, and casts the lambda's result to ReleaseNotes when
 * kind is 0 or to SellerPickupTask for any other kind. A result of the wrong type fails with
 * ClassCastException.
 */
package app.releasenotes

import io.reactivex.functions.Function
import ru.renlero.flex.common.domain.model.seller.SellerPickupTask
import ru.renlero.flex.releasenotes.domain.model.ReleaseNotes

class MapperFunctionAdapter(
    @JvmField val kind: Int,
    @JvmField val mapper: (Any) -> Any
) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        return when(kind) {
            0 -> mapper(o) as ReleaseNotes
            else -> mapper(o) as SellerPickupTask
        }
    }
}
