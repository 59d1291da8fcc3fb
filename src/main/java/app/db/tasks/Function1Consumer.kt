/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer by forwarding each value to it.
 */
package app.db.tasks

import io.reactivex.functions.Consumer

class Function1Consumer(
    private val callback: Function1<Any?, Unit>
) : Consumer<Any?> {

    override fun accept(param: Any?) {
        callback.invoke(param)
    }
}
