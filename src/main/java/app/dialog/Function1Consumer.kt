package app.dialog

/**
 * Passes each accepted value, including null, straight to the handler.
 */
class Function1Consumer(private val kind: Int, private val handler: (Any?) -> Unit) : io.reactivex.functions.Consumer<Any?> {
    override fun accept(t: Any?) {
        // Every kind forwards the value to the handler.
        when (kind) { 0 -> handler(t); 1 -> handler(t); else -> handler(t) }
    }
}
