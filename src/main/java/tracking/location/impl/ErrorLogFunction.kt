/*
 * Logs each received Throwable as an error on the given Timber tree.
 */
package tracking.location.impl

import timber.log.Timber

class ErrorLogFunction(private val tree: Timber.Tree) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        tree.e(it)

    }

}
