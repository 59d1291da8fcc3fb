package ru.renlero.push.sdk

import logging.TimberLogger

/**
 * Forwards to TimberLogger.logger; t stays null when only a message is logged.
 */
object Logger {
    fun log(message: String, t: Throwable? = null) {
        TimberLogger.logger.log(message, t)
    }
}
