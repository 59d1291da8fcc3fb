package app.db.tasks

import od.g_2

class Function1Consumer(
    private val callback: Function1<Any?, Unit>
) : g_2<Any?> {

    /**
     * Forwards every value to the callback unchanged, including null.
     */
    override fun accept(param: Any?) {
        callback.invoke(param)
    }
}
