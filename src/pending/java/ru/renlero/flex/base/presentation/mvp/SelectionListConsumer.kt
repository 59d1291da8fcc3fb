/*
 * RxJava Consumer with three routes: kind 0 goes to BasePresenter.consumeSelectionListValue, kind
 * 1 calls the handler directly, and any other kind goes to CarSelectionListPresenter.consumeValue.
 */
package ru.renlero.flex.base.presentation.mvp

import io.reactivex.functions.Consumer
import ru.renlero.flex.vehicle.presentation.selectionList.fragment.CarSelectionListPresenter

class SelectionListConsumer(
    val kind: Int,
    val handler: Function1<Any?, Any?>
) : Consumer<Any?> {
    override fun accept(it: Any?) {
        when (kind) {
            0 -> BasePresenter.consumeSelectionListValue(it, handler)
            1 -> handler.invoke(it)
            else -> CarSelectionListPresenter.consumeValue(it, handler)
        }
    }
}
