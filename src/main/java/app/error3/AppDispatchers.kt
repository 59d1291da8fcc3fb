package app.error3

import app.logging3.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler

/** What background scopes share: the handler that logs an error no one caught. */
object AppDispatchers {
    @JvmField
    val exceptionHandler = CoroutineExceptionHandler { _, error -> Logger2.logErrorThrowable(error) }
}
