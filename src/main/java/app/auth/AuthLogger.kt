package app.auth

import timber.log.Timber

/** Where the sign-in code writes its log: messages and errors, through [delegate]. */
interface AuthLogger {

    fun log(message: String) {
        Timber.tag(TAG).d(message)
    }

    fun d(message: String) = log(message)

    fun logError(error: Throwable) {
        Timber.tag(TAG).e(error)
    }

    companion object {
        private const val TAG = "Auth"

        @JvmStatic
        var delegate: AuthLogger = DebugLogger.instance
    }
}
