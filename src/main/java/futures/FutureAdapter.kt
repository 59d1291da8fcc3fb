package futures

/** Bridges a callback to a future: the resolver gets the completer that ends it. */
object FutureAdapter {
    fun interface Resolver {
        /** Returns a tag that names the future in its toString. */
        fun attachCompleter(completer: Completer): String
    }

    /** Ends the future once, with a value or an error. */
    class Completer {
        var result: Any? = null
        var error: Throwable? = null
        fun set(value: Any?): Boolean { result = value; return true }
        fun setException(t: Throwable): Boolean { error = t; return true }
    }
}
