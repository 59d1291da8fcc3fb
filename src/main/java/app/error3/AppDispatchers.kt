package app.error3

import app.logging3.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import scheduling.Scheduler

/** What background scopes share: the handler that logs an error no one caught. */
object AppDispatchers {
    @JvmField
    val exceptionHandler = CoroutineExceptionHandler { _, error -> Logger.logErrorThrowable(error) }

    /** The dispatcher of CPU-bound work. */
    @JvmField
    val dispatcher = Scheduler()
}
