package app.truetime

import od.g_2

/**
 * Lets a Kotlin function be passed where a g_2 is expected.
 */
class ConsumerAdapter<T>(
    private val listener: (T) -> Unit
) : g_2<T> {
    override fun accept(t: T) {
        listener.invoke(t)
    }

}
