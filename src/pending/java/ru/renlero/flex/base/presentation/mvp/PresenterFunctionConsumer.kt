package ru.renlero.flex.base.presentation.mvp

import od.g_2

class PresenterFunctionConsumer(
    val kind: Int,
    val handler: Function1<Any?, Any?>
) : g_2<Any?> {
    override fun accept(it: Any?) {
        // Kind 0 goes through BasePresenter.consumePresenterFunction, and every other kind calls
        // handler directly.
        when (kind) {
            0 -> BasePresenter.consumePresenterFunction(it, handler)
            else -> handler.invoke(it)
        }
    }
}
