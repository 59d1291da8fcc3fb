package logging

import timber.log.Timber

/**
 * The app's log calls: a tag for the next line, then the line, handed on to Timber.
 */
object Logger2 {

    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun info(message: String) = Timber.i(message)

    fun e(error: Throwable) = Timber.e(error)
}
