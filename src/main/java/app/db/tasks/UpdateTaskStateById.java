/*
 * Binds a state string and a task id into the DAO's shared updateTaskStateByIdStatement and runs
 * it in one Room transaction, returning null. The statement is acquired before the transaction
 * begins and released in finally. When a parent span is active, a Sentry child span records
 * success or the rethrown exception.
 */
package app.db.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class UpdateTaskStateById implements Callable {
    public final TasksDaoImpl database;
    public final long taskId;
    public final String value;

    @Override
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        TasksDaoImpl database = this.database;
        SharedSQLiteStatement updateStatement = database.updateTaskStateByIdStatement;
        androidx.sqlite.db.SupportSQLiteStatement statement = updateStatement.acquire();
        String value = this.value;
        // A null value binds SQL NULL, since bindString rejects null; slot 1 takes the value and
        // slot 2 takes the id.
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }
        statement.bindLong(2, this.taskId);
        RoomDatabase roomDatabase = database.roomDatabase;
        roomDatabase.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the update back.
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            roomDatabase.endTransaction();
            if (span != null) {
                span.finish();
            }
            updateStatement.release(statement);
        }
        return null;
    }

    /**
     * The constructor takes taskId first and the DAO last, unlike the field order, so callers must
     * pass arguments in this order.
     */
    public UpdateTaskStateById(long taskId, String value, TasksDaoImpl tasksDaoImpl) {
        this.database = tasksDaoImpl;
        this.value = value;
        this.taskId = taskId;
    }
}
