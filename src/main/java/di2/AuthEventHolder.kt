/*
 * Installed in a coroutine context under the CoroutineExceptionHandler key, so uncaught failures
 * of coroutines launched with it end up in handleException.
 */
package di2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import logging.Logger
import screen.ScreenStateHolderContract

/** A page's failed work: logged, and its message shown over the page. */
class AuthEventHolder(
    private val screenStateHolder: ScreenStateHolderContract,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.logErrorThrowable(exception)
        // The message may be null and is passed on as it is.
        screenStateHolder.showError(exception.message)
    }
}
