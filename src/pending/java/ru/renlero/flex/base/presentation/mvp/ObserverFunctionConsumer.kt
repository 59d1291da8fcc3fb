package ru.renlero.flex.base.presentation.mvp

import od.g_2

class ObserverFunctionConsumer(
    val kind: Int,
    val handler: Function1<Any?, Any?>
) : g_2<Any?> {
    override fun accept(it: Any?) {
        // Kind 0 goes through BasePresenter.consumeObserverFunction, and every other kind calls
        // handler directly.
        when (kind) {
            0 -> BasePresenter.consumeObserverFunction(it, handler)
            else -> handler.invoke(it)
        }
    }
}
