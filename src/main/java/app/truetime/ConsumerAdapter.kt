package app.truetime

import io.reactivex.functions.Consumer

/**
 * Lets a Kotlin function be passed where a Consumer is expected.
 */
class ConsumerAdapter<T>(
    private val listener: (T) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        listener.invoke(t)
    }

}
