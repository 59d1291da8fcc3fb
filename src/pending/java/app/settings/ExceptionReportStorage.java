package app.settings;

import org.jetbrains.annotations.NotNull;

public interface ExceptionReportStorage {
    /**
     * Both methods use the same int hash as their key.
     */
    @NotNull
    id.j_2<Long> getReportedExceptionTimestamp(int hash);

    @NotNull
    id.b_2 insertReportedException(int hash);
}
