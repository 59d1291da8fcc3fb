/*
 * Executes FlexDaoImpl's shared routeCalculatingQuery statement with a single boolean parameter
 * inside a transaction and returns null. The statement is acquired before the transaction and
 * released in the finally block, so it goes back to the DAO even when the update throws. A Sentry
 * child span records the outcome when a parent span is active.
 */
package app.db.tasks;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class UpdateBooleanCallable implements Callable {
    /**
     * Always true, because the only constructor sets it, so parameter 1 is always bound as 1.
     */
    public final boolean value;
    public final FlexDaoImpl flexDao;

    public UpdateBooleanCallable(FlexDaoImpl flexDaoImpl) {
        this.flexDao = flexDaoImpl;
        this.value = true;
    }

    @Override
    public final Object call() throws Exception {
        FlexDaoImpl flexDaoImpl = this.flexDao;
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao");
        }
        SupportSQLiteStatement acquire = flexDaoImpl.routeCalculatingQuery.acquire();
        acquire.bindLong(1, this.value ? 1 : 0);
        RoomDatabase database = flexDaoImpl.database;
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Commit is flagged only after the update runs; otherwise endTransaction rolls the
            // change back.
            database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            // Rethrown after the span records it, so the caller sees the original exception.
            throw e;
        } finally {
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
            flexDaoImpl.routeCalculatingQuery.release(acquire);
        }
        return null;
    }
}
