/*
 * Binds two nullable strings into the DAO's shared updateTaskStringStateStatement and runs it in
 * one Room transaction, returning null. The strings fill the statement's two placeholders in
 * order, firstValue then secondValue, and that statement's SQL decides what they update. The
 * statement is released in finally. When a parent span is active, a Sentry child span records
 * success or the rethrown exception.
 */
package app.db.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class UpdateTaskStringState implements Callable {
    public final TasksDaoImpl database;
    public final String firstValue;
    public final String secondValue;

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
        SharedSQLiteStatement updateStatement = database.updateTaskStringStateStatement;
        androidx.sqlite.db.SupportSQLiteStatement statement = updateStatement.acquire();
        String firstValue = this.firstValue;
        // Each null string binds SQL NULL instead, because bindString does not accept null.
        if (firstValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, firstValue);
        }
        String secondValue = this.secondValue;
        if (secondValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, secondValue);
        }
        RoomDatabase roomDatabase = database.roomDatabase;
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the update back.
        roomDatabase.beginTransaction();
        try {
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
            // Released last, after the transaction ends, so the shared statement returns to its
            // holder on both success and failure.
            updateStatement.release(statement);
        }
        return null;
    }

    public UpdateTaskStringState(TasksDaoImpl tasksDaoImpl, String firstValue, String secondValue) {
        this.database = tasksDaoImpl;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
