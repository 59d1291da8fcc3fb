/*
 * Executes TasksDaoImpl's shared taskDeleteStatement with the given id bound as its only parameter
 * inside a transaction, and returns null. A Sentry child span records the outcome when a parent
 * span is active.
 */
package app.db.tasks;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class UpdateByIdCallable implements Callable {
    public final long id;
    public final TasksDaoImpl tasksDao;

    public UpdateByIdCallable(TasksDaoImpl tasksDaoImpl, long j) {
        this.tasksDao = tasksDaoImpl;
        this.id = j;
    }

    @Override
    public final Object call() throws Exception {
        TasksDaoImpl tasksDaoImpl = this.tasksDao;
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        }
        // Once the transaction has begun, the statement is handed back in finally, whether the
        // update succeeds or throws.
        SupportSQLiteStatement acquire = tasksDaoImpl.taskDeleteStatement.acquire();
        acquire.bindLong(1, this.id);
        RoomDatabase database = tasksDaoImpl.database;
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Flagged successful right after the update, so endTransaction commits. An exception
            // skips this line and the change is rolled back.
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
            tasksDaoImpl.taskDeleteStatement.release(acquire);
        }
        return null;
    }
}
