/*
 * Turns log calls into Sentry breadcrumbs and sends KeyStoreExceptions to Sentry as captured
 * exceptions. It counts as enabled only while Sentry reports itself enabled, and Logger's
 * companion routes its logError and i calls here only in that case.
 */
package app.logging3

import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.SentryLevel
import io.sentry.Sentry
import java.security.KeyStoreException

internal class SentryLogger : Logger() {
    override fun log(priority: Int, message: String) {
        // ERROR, INFO and DEBUG get a matching breadcrumb type and level; any other priority, such
        // as Log.WARN, gets a breadcrumb with only the message set.
        val breadcrumb = when(priority) {
            Log.ERROR -> Breadcrumb().apply {
                type = "error"
                this.message = message
                level = SentryLevel.ERROR
            }
            Log.INFO -> Breadcrumb().apply {
                type = "info"
                this.message = message
                level = SentryLevel.INFO
            }
            Log.DEBUG -> Breadcrumb().apply {
                type = "debug"
                this.message = message
                level = SentryLevel.DEBUG
            }
            else -> Breadcrumb(message)
        }.apply {
            // Every branch's breadcrumb gets the caller's class name as its category.
            category = callerTag()
        }

        Sentry.addBreadcrumb(breadcrumb)
    }

    override fun logThrowable(t: KeyStoreException) {
        Sentry.captureException(t)
    }

    override fun isEnabled(): Boolean {
        return Sentry.isEnabled()
    }
}
