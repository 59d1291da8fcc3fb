/*
 * Forwards Timber log calls to Sentry, only while isUserLoggedIn reports true, mapping Android log
 * priorities to Sentry levels. Calls at ERROR or FATAL are sent as events carrying the message,
 * the throwable and the tag. Every call from INFO upward is also recorded as a breadcrumb, so
 * VERBOSE and DEBUG calls reach Sentry in neither form.
 */
package app.logging

import android.util.Log
import app.settings.UserSettingsProvider
import io.sentry.Breadcrumb
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.Sentry
import io.sentry.protocol.Message
import timber.log.Timber

class SentryLogTree(
    private val userPreferencesRepository: UserSettingsProvider
) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!userPreferencesRepository.isUserLoggedIn.value) {
            return
        }
        val level = when (priority) {
            Log.VERBOSE -> SentryLevel.DEBUG
            Log.DEBUG -> SentryLevel.DEBUG
            Log.INFO -> SentryLevel.INFO
            Log.WARN -> SentryLevel.WARNING
            Log.ERROR -> SentryLevel.ERROR
            Log.ASSERT -> SentryLevel.FATAL
            else -> SentryLevel.DEBUG

        }
        // Levels compare in enum order DEBUG, INFO, WARNING, ERROR, FATAL, so only Log.ERROR and
        // Log.ASSERT pass here.
        if (level >= SentryLevel.ERROR) {
            val event = SentryEvent()
            event.level = level
            event.message = Message().apply { this.message = message }
            if (t != null) {
                event.throwable = t
            }

            if (tag != null) {
                event.setTag("tag", tag)
            }
            event.logger = "Timber"
            Sentry.captureEvent(event)
        }


        // Example: Log.WARN maps to WARNING, which fails the ERROR check above but passes this
        // one, so it becomes only a breadcrumb.
        if (level >= SentryLevel.INFO) {
            var breadcrumb: Breadcrumb? = null
            val exceptionMessage = t?.message
            val msg = Message().apply { this.message = message }
            if (msg.message != null) {
                breadcrumb = Breadcrumb().apply {
                    this.level = level
                    category = "Timber"
                    // Uses the formatted text when it is set, otherwise the raw message.
                    this.message = msg.formatted ?: msg.message
                }
            } else if (exceptionMessage != null) {
                breadcrumb = Breadcrumb().apply {
                    type = "error"
                    this.message = exceptionMessage
                    this.level = SentryLevel.ERROR
                    category = "exception"

                }
            }

            if (breadcrumb != null) {
                Sentry.addBreadcrumb(breadcrumb)
            }
        }
    }
}
