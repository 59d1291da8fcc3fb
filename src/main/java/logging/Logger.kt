package logging

import app.auth.AuthLogger

/** The sign-in code's log calls, handed to the current [AuthLogger]. */
object Logger {

    fun currentLogger(): AuthLogger? = AuthLogger.delegate

    fun getInstance(): AuthLogger? = AuthLogger.delegate

    fun logError(message: String) = AuthLogger.delegate.log(message)

    fun logErrorThrowable(error: Throwable) = AuthLogger.delegate.logError(error)

    fun e(error: Throwable) = logErrorThrowable(error)
}
