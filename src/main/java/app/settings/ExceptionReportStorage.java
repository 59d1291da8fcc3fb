/*
 * Stores and looks up a timestamp per reported exception, keyed by an int hash.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

public interface ExceptionReportStorage {
    @NotNull
    io.reactivex.Maybe<Long> getReportedExceptionTimestamp(int hash);

    @NotNull
    io.reactivex.Completable insertReportedException(int hash);
}
