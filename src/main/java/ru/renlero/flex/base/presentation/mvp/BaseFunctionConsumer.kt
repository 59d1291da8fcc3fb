/*
 * RxJava Consumer that, for kind 0, passes each value and handler to
 * BasePresenter.consumeBaseFunction and otherwise calls the handler directly.
 */
package ru.renlero.flex.base.presentation.mvp

import io.reactivex.functions.Consumer

class BaseFunctionConsumer(
    val kind: Int,
    val handler: Function1<Any?, Any?>
) : Consumer<Any?> {
    override fun accept(it: Any?) {
        when (kind) {
            0 -> BasePresenter.consumeBaseFunction(it, handler)
            else -> handler.invoke(it)
        }
    }
}
