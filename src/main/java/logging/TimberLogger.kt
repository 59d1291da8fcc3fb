package logging

import timber.log.Timber

/**
 * The app's log: messages and errors go to Timber (and from there to the planted trees), under the
 * tag set just before.
 */
object TimberLogger {

    @JvmStatic
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    @JvmStatic
    fun e(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logError(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun info(message: String) = Timber.i(message)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    fun debug(message: String, t: Throwable? = null) = Timber.d(t, message)

    /**
     * The same log as an object that callers keep in a local.
     */
    object LogTree {
        fun tag(tag: String) = TimberLogger.tag(tag)

        fun error(t: Throwable) = TimberLogger.error(t)
    }

    @JvmStatic
    val logger = Log()

    class Log {
        fun log(message: String, t: Throwable?) = Timber.d(t, message)

        fun logError(t: Throwable) = Timber.e(t)
    }
}
