package ru.renlero.push.sdk

import logging.Logger2

/**
 * Forwards to Logger2.logger; t stays null when only a message is logged.
 */
object Logger {
    fun log(message: String, t: Throwable? = null) {
        Logger2.logger.log(message, t)
    }
}
