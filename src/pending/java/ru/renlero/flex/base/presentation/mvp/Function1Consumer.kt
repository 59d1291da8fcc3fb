package ru.renlero.flex.base.presentation.mvp

import od.g_2

class Function1Consumer(
    val kind: Int,
    val handler: Function1<Any?, Any?>
) : g_2<Any?> {
    override fun accept(it: Any?) {
        // Kind 0 goes through BasePresenter.consumeFunction, and every other kind invokes handler
        // directly.
        when (kind) {
            0 -> BasePresenter.consumeFunction(it, handler)
            1 -> handler.invoke(it)
            else -> handler.invoke(it)
        }
    }
}
