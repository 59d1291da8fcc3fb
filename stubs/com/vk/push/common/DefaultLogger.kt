package com.vk.push.common

import android.util.Log

/**
 * Stand-in for the VK push client's common library (not served here): the log the client core
 * keeps when its config gives none; each line goes to Android's log under [tag].
 */
class DefaultLogger(private val tag: String) : Logger {
    override fun createLogger(tag: String): Logger = DefaultLogger("${this.tag}:$tag")

    override fun info(message: String) {
        Log.i(tag, message)
    }

    override fun warn(message: String) {
        Log.w(tag, message)
    }

    override fun error(message: String, throwable: Throwable?) {
        Log.e(tag, message, throwable)
    }
}
