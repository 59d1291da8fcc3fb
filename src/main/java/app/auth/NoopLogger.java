/*
 * Second shared AuthLogger singleton; the class declares nothing beyond its instance.
 */
package app.auth;

import org.jetbrains.annotations.NotNull;

public final class NoopLogger implements AuthLogger {
    @NotNull
    public static final NoopLogger instance = new NoopLogger();
}
