/*
 * Wraps the provided UnknownErrorSender in a new UnknownErrorReporter on each get().
 */
package app.di.factories

import app.error.UnknownErrorReporter
import reporting.UnknownErrorSender

class UnknownErrorSenderFactory(
    val unknownErrorSender: javax.inject.Provider<UnknownErrorSender>,
) : dagger.internal.Factory<UnknownErrorReporter> {
    override fun get(): UnknownErrorReporter =
        UnknownErrorReporter(
            unknownErrorSender = unknownErrorSender.get(),
        )
}
