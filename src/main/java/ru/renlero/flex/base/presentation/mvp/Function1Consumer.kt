/*
 * RxJava Consumer where kind 0 hands each value and handler to BasePresenter.consumeFunction, and
 * kind 1 or any other kind calls the handler directly.
 */
package ru.renlero.flex.base.presentation.mvp

import io.reactivex.functions.Consumer

class Function1Consumer(
    val kind: Int,
    val handler: Function1<Any?, Any?>
) : Consumer<Any?> {
    override fun accept(it: Any?) {
        when (kind) {
            0 -> BasePresenter.consumeFunction(it, handler)
            1 -> handler.invoke(it)
            else -> handler.invoke(it)
        }
    }
}
