/*
 * Runs a prepared query and collects column 0 of each row into a List<Long>. The read runs inside
 * a transaction and, when a Sentry span is active, under a child span marked OK or INTERNAL_ERROR.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskIdsQuery implements Callable<List<Long>> {
    public final TasksDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TaskIdsQuery(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = tasksDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<Long> call() throws Exception {
        ISpan span;
        ISpan transaction = Sentry.getSpan();
        if (transaction != null) {
            span = transaction.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        List<Long> list;
        try {
            // Only column 0 is read, so any further selected columns are ignored.
            Cursor cursor = DBUtil.query(database, this.statement, false);
            try {
                // Sized from getCount, so an empty result yields an empty list rather than null.
                list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // A NULL in column 0 is kept as a null element instead of being skipped, so
                    // the list has exactly one entry per row.
                    list.add(cursor.isNull(0) ? null : Long.valueOf(cursor.getLong(0)));
                }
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
            // The exception is rethrown after being recorded, so list is never returned
            // half-built.
            throw e;
        } finally {
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        // Reached only when the try block completed, after the finally block has ended the
        // transaction.
        return list;
    }
}
