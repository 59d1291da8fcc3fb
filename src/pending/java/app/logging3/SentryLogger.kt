package app.logging3

import android.util.Log
import io.sentry.Breadcrumb
import io.sentry.SentryLevel
import io.sentry.Sentry
import java.security.KeyStoreException

internal class SentryLogger : Logger2() {
    override fun log(priority: Int, message: String) {
        // Only ERROR, INFO and DEBUG get a category and level; other priorities, such as WARN, use
        // the plain message constructor.
        val breadcrumb = when(priority) {
            Log.ERROR -> Breadcrumb().apply {
                c = "error"
                b = message
                f = SentryLevel.ERROR
            }
            Log.INFO -> Breadcrumb().apply {
                c = "info"
                b = message
                f = SentryLevel.INFO
            }
            Log.DEBUG -> Breadcrumb().apply {
                c = "debug"
                b = message
                f = SentryLevel.DEBUG
            }
            else -> Breadcrumb(message)
        }.apply {
            // The caller tag is set on every breadcrumb, including the else branch.
            e = callerTag()
        }

        Sentry.b().f(breadcrumb)
    }

    override fun logThrowable(t: KeyStoreException) {
        Sentry.b().r(t)
    }

    override fun isEnabled(): Boolean {
        return Sentry.f()
    }
}
