package app.db.tasks

import od.g_2

class ModeConsumer(
    private val mode: Int,
    private val callback: Function1<Any?, Unit>
) : g_2<Any?> {

    override fun accept(param: Any?) {
        // Both branches invoke the callback, so every mode value behaves the same.
        when (mode) {
            0 -> callback.invoke(param)
            else -> {
                callback.invoke(param)
            }
        }
    }
}
