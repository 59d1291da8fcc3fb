/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so a side effect can be attached to
 * a stream callback.
 */
package courier

import io.reactivex.functions.Consumer
import ru.renlero.flex.flextasklist.presentation.TaskListPresenter

/** Consumer whose behaviour is selected by [parameterCount]. */
class ActionConsumer(
    arity: Int,
    references: Function1<Any?, Any?>
) : Consumer<Any?> {
    val parameterCount = arity
    val references = references

    /**
     * Every branch passes the item straight to references, so the arity never changes the call.
     */
    override fun accept(itemList: Any?) {
        when (parameterCount) {
            0 -> references.invoke(itemList)
            1 -> references.invoke(itemList)
            else -> references.invoke(itemList)
        }
    }
}
