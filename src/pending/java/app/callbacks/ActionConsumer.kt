package app.callbacks

import io.reactivex.functions.Consumer
import ru.renlero.flex.base.presentation.mvp.BasePresenter
import ru.renlero.flex.flextasklist.presentation.TaskListPresenter

class ActionConsumer
/** Creates a wrapper for a function.
 * @param kind selects the target of [accept].
 * `0: the function itself`
 * `1: BasePresenter.handleItem`
 * any other value: `TaskListPresenter.processItem`
 *
 */(val kind: Int, val function: Function1<Any?, *>) : Consumer<Any?> {

    // Only kind 0 calls the function directly; every kind besides 0 and 1 goes to
    // TaskListPresenter.processItem.
    override fun accept(t: Any?) {
        when (kind) {
            0 -> function(t)
            1 -> BasePresenter.handleItem(t, function)
            else -> TaskListPresenter.processItem(t, function)
        }
    }
}
