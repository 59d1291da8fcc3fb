/*
 * Executes FlexDaoImpl's shared taskTypeUpdateQuery statement with the stored long bound as
 * parameter 1 inside a transaction, and returns null. A Sentry child span records the outcome when
 * a parent span is active.
 */
package app.db.tasks;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class UpdateLongCallable implements Callable {
    public final long value;
    public final FlexDaoImpl flexDao;

    public UpdateLongCallable(FlexDaoImpl flexDaoImpl, long j) {
        this.flexDao = flexDaoImpl;
        this.value = j;
    }

    @Override
    public final Object call() throws Exception {
        FlexDaoImpl flexDaoImpl = this.flexDao;
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao");
        }
        // The statement is acquired before the transaction begins and handed back in finally,
        // whether the update succeeds or throws.
        SupportSQLiteStatement acquire = flexDaoImpl.taskTypeUpdateQuery.acquire();
        acquire.bindLong(1, this.value);
        RoomDatabase database = flexDaoImpl.database;
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Set only after the update runs, so endTransaction commits. An exception skips it and
            // the change is rolled back.
            database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            // Rethrown unchanged after the span records the failure.
            throw e;
        } finally {
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
            flexDaoImpl.taskTypeUpdateQuery.release(acquire);
        }
        return null;
    }
}
