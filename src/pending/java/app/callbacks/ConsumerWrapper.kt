package app.callbacks

import io.reactivex.functions.Consumer
import ru.renlero.flex.base.presentation.mvp.BasePresenter

class ConsumerWrapper
/** Creates a wrapper for a function.
 * @param kind selects the target of [accept].
 * `1: BasePresenter.acceptItem`
 * any other value: the function itself
 *
 */(val kind: Int, val function: Function1<Any?, *>?) : Consumer<Any?> {
    // Kinds other than 1 need a non-null function, or accept throws.
    override fun accept(t: Any?) {
        when (kind) {
            1 -> BasePresenter.acceptItem(t, function)
            else -> function!!(t)
        }
    }
}
