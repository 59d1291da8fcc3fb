package logger

import timber.log.Timber

/** The app's log calls: a tag for the next line, then the line, handed to Timber. */
object Logger {

    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun d(message: String, error: Throwable? = null) = Timber.d(error, message)

    fun e(message: String, error: Throwable? = null) = Timber.e(error, message)
}
