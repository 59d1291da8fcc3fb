/*
 * Keeps a mutable, process-wide choice among three logging backends, Sentry by default.
 */
package app.logging2;

import org.jetbrains.annotations.NotNull;

public final class LoggerConfig {
    @NotNull
    public static LoggerType logger = LoggerType.Sentry;

    public enum LoggerType
    {
        Sentry,
        Timber,
        Android
    }
}
