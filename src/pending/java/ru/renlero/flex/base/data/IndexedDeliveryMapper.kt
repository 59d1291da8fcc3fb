/*
 * Wraps an untyped lambda as an RxJava Function, where kind picks the cast applied to its result.
 * Any kind other than 0 to 2 hands the input and lambda to DeliveryDetailPresenter.castList.
 */
package ru.renlero.flex.base.data

import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.functions.Function
import ru.renlero.flex.base.data.model.user.UserResponse
import ru.renlero.flex.tasks.presentation.clientdelivery.detail.DeliveryDetailPresenter

class IndexedDeliveryMapper(
    private val kind: Int,
    private val function: (Any?) -> Any?
) :
    Function<Any, Any> {
    override fun apply(obj: Any): Any {
        return when (kind) {
            0 -> function.invoke(obj) as UserResponse
            1 -> function.invoke(obj) as CompletableSource
            2 -> function.invoke(obj) as MaybeSource<*>
            else -> DeliveryDetailPresenter.castList(obj, function)
        }
    }
}
