package ru.renlero.flex.selfemployed.presentation.tax.notificationlist

import io.reactivex.functions.Consumer

/**
 * Wraps a Kotlin function as an RxJava Consumer for use where Rx expects one.
 */
class FunctionConsumer<T : Any>(private val kind: Int, private val function: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        // Kind 0 is handled by the presenter, any other kind invokes the function directly
        when (kind) {
            0 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }

}
