/*
 * Adapts an untyped Kotlin function to an RxJava Function. Kind 0 applies it and casts the result
 * to CompletableSource, and any other kind hands both value and function to
 * QuantityInfoPresenter.applyQuantityMapper.
 */
package app.flex.taskrx

import ru.renlero.flex.tasks.presentation.quantityinfo.QuantityInfoPresenter

class FunctionWrapper(
    val kind: Int,
    val mapper: Function1<*, *>
) : io.reactivex.functions.Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? =
        when (kind) {
            0 -> (mapper as (Any?) -> Any?).invoke(value) as io.reactivex.CompletableSource?
            else -> QuantityInfoPresenter.applyQuantityMapper(value, mapper)
        }
}
