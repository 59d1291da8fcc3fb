/*
 * Reads one task type from column 0 of the first result row, converting the stored string through
 * TasksDaoImpl. The read runs inside a transaction and, when a Sentry span is active, under a
 * child span that records success or the thrown exception.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;

public final class TaskTypeQuery implements Callable<TaskTypeDb> {
    public final TasksDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TaskTypeQuery(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = tasksDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final TaskTypeDb call() throws Exception {
        ISpan span;
        // Left null when the query returns no rows; unlike the client-return query, an empty
        // result is not treated as an error here.
        TaskTypeDb _result = null;
        ISpan transaction = Sentry.getSpan();
        if (transaction != null) {
            span = transaction.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        TasksDaoImpl tasksDaoImpl = this.dao;
        RoomDatabase database = tasksDaoImpl.__db;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.statement, false);
            try {
                // Only the first row counts, and any further rows are ignored.
                if (cursor.moveToFirst()) {
                    _result = TasksDaoImpl.stringToTaskType(tasksDaoImpl, cursor.getString(0));
                }
                // Committed even when no row matched, since a null type is a normal outcome.
                database.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        // Either the converted type or null, returned after the finally block has ended the
        // transaction and span.
        return _result;
    }
}
