/*
 * Implements ErrorReporter around an UnknownErrorSender and declares no body of its own.
 */
package app.error

import reporting.UnknownErrorSender

class UnknownErrorReporter(private val unknownErrorSender: UnknownErrorSender) : ErrorReporter
