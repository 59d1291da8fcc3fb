/*
 * Runs a prepared Room query for a task's editable state and maps its first row into an
 * EditTaskStateDb. When a Sentry span is active, the read is traced as a child span. A query that
 * returns no row throws EmptyResultSetException instead of returning null.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;

import ru.renlero.flex.common.data.dbmodel.EditTaskStateDb;

public final class EditTaskStateQuery implements Callable {
    public final TasksDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public EditTaskStateQuery(TasksDaoImpl tasksDaoImpl, androidx.room.RoomSQLiteQuery statement) {
        this.dao = tasksDaoImpl;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
    	EditTaskStateDb _result = null;
        // With no active parent span, _span stays null and each tracing step below is skipped; the
        // query itself still runs.
        io.sentry.ISpan span = io.sentry.Sentry.getSpan();
        io.sentry.ISpan _span = null;
        String str = "ru.renlero.flex.common.data.db.TasksDao";
        if (span != null) {
            _span = span.startChild("db", str);
        }
        final androidx.room.RoomDatabase __db = this.dao.__db;
        Cursor c = androidx.room.util.DBUtil.query(__db, this.statement, false);
        try {
            try {
                EditTaskStateDb editTaskStateDb;
                // Only the first row is read, and any extra rows are ignored. Column 2 is an
                // integer flag: 0 gives false and any other value, such as 1, gives true.
                if (c.moveToFirst()) {
                    editTaskStateDb = new EditTaskStateDb(TasksDaoImpl.stringToTaskState(this.dao, c.getString(0)), TasksDaoImpl.stringToTaskType(this.dao, c.getString(1)), c.getInt(2) != 0);
                    _result = editTaskStateDb;
                }
                if (_result == null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("Query returned empty result set: ");
                    // The SQL text in the message shows which query came back empty.
                    stringBuilder.append(this.statement.getSql());
                    throw new EmptyResultSetException(stringBuilder.toString());
                }
            } catch (Exception throwable) {
                if (_span != null) {
                    _span.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
                    _span.setThrowable(throwable);
                }
                throw throwable;
            }
        } catch (Throwable throwable) {
            c.close();
            if (_span != null) {
                _span.finish();
            }
            throw throwable;
        }
        c.close();
        if (_span != null) {
            _span.finish(io.sentry.SpanStatus.OK);
        }
        return _result;
    }
}
