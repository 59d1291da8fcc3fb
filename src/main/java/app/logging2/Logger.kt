/*
 * Defines the logging back-end contract and a companion router that picks one back end on every
 * call from LoggerConfig.logger. The Sentry and Timber back ends are used only while enabled, so a
 * message is dropped when the chosen one is off; logcat is used unconditionally. Back ends are
 * created lazily, and each derives its tag from the stack by skipping frames of the logger
 * classes.
 */
package app.logging2

import android.os.Build
import android.util.Log
import java.util.regex.Pattern

abstract class Logger {
    abstract fun log(priority: Int, message: String)
    abstract val isEnabled: Boolean

    companion object LogRouter {
        val logRouter: LogRouter get() = this

        /**
         * Returns null when the selected back end is disabled, which turns the logging helpers
         * below into no-ops.
         */
        fun selectLogger(): Logger? = when (LoggerConfig.logger) {
            LoggerConfig.LoggerType.Sentry -> {
                sentryLogger.value.takeIf { it.isEnabled }
            }
            LoggerConfig.LoggerType.Timber -> {
                bufferedLogger.value.takeIf { it.isEnabled }
            }
            LoggerConfig.LoggerType.Android -> {
                logcatLogger.value
            }
        }

        fun logError(message: String) {
            selectLogger()?.log(Log.ERROR, "SelfRegistration SDK: $message")
        }
        fun i(message: String) {
            selectLogger()?.log(Log.INFO, "SelfRegistration SDK: $message")
        }
        fun logException(ex: Throwable) {
            logError(ex.stackTraceToString())
        }

        val classNameSuffixPattern: Pattern = Pattern.compile("(\\$\\d+)+$")
        // Stack frames from these classes are skipped when looking for the caller
        val ignoredClassNames = arrayOf(
            Logger::class.java.name,
            LogRouter::class.java.name,
            LogcatLogger::class.java.name,
            BufferedLogger::class.java.name,
            SentryLogger::class.java.name
        )
        /**
         * NONE mode creates each back end without synchronization, so first use from several
         * threads at once is not guarded.
         */
        val sentryLogger = lazy(LazyThreadSafetyMode.NONE) { SentryLogger() }
        val bufferedLogger = lazy(LazyThreadSafetyMode.NONE) { BufferedLogger() }
        val logcatLogger = lazy(LazyThreadSafetyMode.NONE) { LogcatLogger() }

        fun callerTag(): String {
            return Throwable().stackTrace
                .first { it.className !in ignoredClassNames }
                .className
                .substringAfterLast('.')
                .let { className ->
                    val m = classNameSuffixPattern.matcher(className)
                    // Strips anonymous-class suffixes, e.g. MainActivity$1$2 becomes MainActivity.
                    if (m.find()) m.replaceAll("") else className
                }
                .let {
                    // Logcat tags were limited to 23 characters before API 26.
                    if (it.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        it.substring(0, 23)
                    } else {
                        it
                    }
                }
        }
    }
}
