/*
 * Turns each log call into a breadcrumb on the current Sentry hub rather than a standalone event,
 * mapping info, debug and error priorities to matching type and level; enabled only while Sentry
 * reports itself enabled.
 */
package app.logging2

import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.Sentry
import io.sentry.SentryLevel

class SentryLogger: Logger() {
    override fun log(priority: Int, message: String) {
        val breadcrumb = when (priority) {
            Log.INFO -> {
                Breadcrumb().apply {
                    type = "info"
                    this.message = message
                    level = SentryLevel.INFO
                }
            }
            Log.DEBUG -> {
                Breadcrumb().apply {
                    type = "debug"
                    this.message = message
                    level = SentryLevel.DEBUG
                }
            }
            Log.ERROR -> {
                Breadcrumb().apply {
                    type = "error"
                    this.message = message
                    level = SentryLevel.ERROR
                }
            }
            else -> Breadcrumb(message)
        }.apply {
            // The category holds the calling class name.
            category = callerTag()
        }
        Sentry.getCurrentHub().addBreadcrumb(breadcrumb)
    }

    override val isEnabled: Boolean
        get() = Sentry.isEnabled()
}
