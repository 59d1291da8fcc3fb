/*
 * Updates one task row through the DAO's shared update statement, binding a nullable text value at
 * index 1 and the id at index 2, then runs it in a transaction traced by a child Sentry span when
 * one is active; the statement returns to the pool after the transaction ends.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class UpdateTaskTextAndLongCallable implements Callable<Object> {
    public final TasksDaoImpl dao;
    public final String reason;
    public final long localReturnTaskId;

    /**
     * The arguments arrive in the order id, text, DAO, which differs from the field order, so
     * callers must follow this signature.
     */
    public UpdateTaskTextAndLongCallable(long localReturnTaskId, String reason, TasksDaoImpl tasksDaoImpl) {
        this.dao = tasksDaoImpl;
        this.reason = reason;
        this.localReturnTaskId = localReturnTaskId;
    }

    @Override
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao") : null;
        SupportSQLiteStatement acquire = this.dao.__preparedStmtOfUpdateTaskStatus.acquire();
        String reasonValue = this.reason;
        // A null text is bound as SQL NULL, so the column is cleared rather than set to a string.
        if (reasonValue == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, reasonValue);
        }
        acquire.bindLong(2, this.localReturnTaskId);
        SharedSQLiteStatement __preparedStmtOfUpdateTaskStatus = this.dao.__preparedStmtOfUpdateTaskStatus;
        this.dao.__db.beginTransaction();
        try {
            // The count of changed rows is ignored, so an id matching no row completes normally
            // and returns null.
            acquire.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            return null;
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            this.dao.__db.endTransaction();
            if (span != null) {
                span.finish();
            }
            __preparedStmtOfUpdateTaskStatus.release(acquire);
        }
    }
}
