package logging

import timber.log.Timber

/**
 * The app's log: a tag for the next line, then the line (through Timber).
 */
object Logger2 {
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun info(message: String) {
        Timber.i(message)
    }
}
