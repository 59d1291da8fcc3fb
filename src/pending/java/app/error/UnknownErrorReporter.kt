package app.error

import app.sender.UnknownErrorSender

/**
 * Adds no overrides, so it relies on ErrorReporter's default members.
 */
class UnknownErrorReporter(private val unknownErrorSender: UnknownErrorSender) : ErrorReporter
