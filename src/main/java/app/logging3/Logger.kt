package app.logging3

import android.os.Build
import android.util.Log
import java.security.KeyStoreException
import java.util.regex.Pattern

/**
 * Logger whose tag is derived from the calling class.
 */
internal sealed class Logger {
    abstract fun isEnabled(): Boolean
    abstract fun log(priority: Int, message: String)
    abstract fun logThrowable(t: KeyStoreException)

    companion object {
        // Matches anonymous class suffixes such as "$1$2"
        private val anonymousSuffixPattern: Pattern = Pattern.compile("(\\$\\d+)+$")

        // Every Logger subclass must be listed here, or its own frame becomes the tag; if every
        // frame matches, callerTag throws NoSuchElementException.
        val ignoredClassNames = arrayOf(
            Logger::class.java.name,
            Companion::class.java.name,
            AndroidLogger::class.java.name,
            SdkLogger::class.java.name,
            SentryLogger::class.java.name
        )

        val sentryLogger by lazy(LazyThreadSafetyMode.NONE) { SentryLogger() }
        val sdkLogger by lazy(LazyThreadSafetyMode.NONE) { SdkLogger() }
        val androidLogger by lazy(LazyThreadSafetyMode.NONE) { AndroidLogger() }

        // Simple name of the first caller outside the logger classes, limited to 23 chars before API 26
        fun callerTag(): String = Throwable()
            .stackTrace
            .first { it.className !in ignoredClassNames }
            .className
            .substringAfterLast('.')
            .let { tag ->
                val m = anonymousSuffixPattern.matcher(tag)
                // Only trailing numeric parts are stripped: "Foo$1$2" becomes "Foo", while
                // "Foo$Bar$1" becomes "Foo$Bar".
                if (m.find()) m.replaceAll("") else tag
            }
            .let { tag ->
                if (tag.length <= 23 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    tag
                } else {
                    // Tags are cut to 23 characters only below API 26, because older releases
                    // limit tag length.
                    tag.substring(0, 23)
                }
            }

        fun logError(message: String) {
            currentLogger?.logSdkMessage(message, Log.ERROR)
        }

        fun i(message: String) {
            currentLogger?.logSdkMessage(message, Log.INFO)
        }

        fun logErrorThrowable(t: Throwable) {
            logError(t.stackTraceToString())
        }

        /** The companion as the logger object that callers name (`Logger.logger.error(e)`). */
        val logger: Companion get() = this

        fun error(t: Throwable) = logErrorThrowable(t)

        // Only the Sentry logger is consulted; when it is disabled this is null and logError drops
        // the message.
        private val currentLogger: Logger?
            get() = sentryLogger.takeIf { it.isEnabled() }

        private fun Logger.logSdkMessage(message: String, level: Int) {
            log(level, "Acme SDK: $message")
        }
    }
}
