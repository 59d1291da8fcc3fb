package tracking.location.impl

import s10.a_2

/**
 * Sends every received error to the given tree through f.
 */
class ErrorLogFunction(private val tree: a_2.b_2) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        tree.f(it)
    }

}
