/*
 * RxJava Consumer that forwards each value to the callback; whether mode is zero or not, the
 * callback receives the value unchanged.
 */
package app.db.tasks

import io.reactivex.functions.Consumer

class ModeConsumer(
    private val mode: Int,
    private val callback: Function1<Any?, Unit>
) : Consumer<Any?> {

    override fun accept(param: Any?) {
        when (mode) {
            0 -> callback.invoke(param)
            else -> {
                callback.invoke(param)
            }
        }
    }
}
