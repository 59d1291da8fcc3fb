/*
 * Gives one shared AuthLogger instance; the class adds no other members.
 */
package app.auth;

import org.jetbrains.annotations.NotNull;

public final class DebugLogger implements AuthLogger {
    @NotNull
    public static final DebugLogger instance = new DebugLogger();
}
