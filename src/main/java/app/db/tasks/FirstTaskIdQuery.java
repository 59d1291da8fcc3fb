/*
 * Runs a prepared Room query on the tasks database and returns the first column of its first row
 * as a Long. It returns null when there is no row or when that value is NULL. A Sentry child span
 * wraps the read when a parent span is active.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class FirstTaskIdQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final TasksDaoImpl tasksDao;

    public FirstTaskIdQuery(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.tasksDao = tasksDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        ISpan span;
        Long result = null;
        ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        Cursor cursor = DBUtil.query(this.tasksDao.database, this.query, false);
        try {
            try {
                if (cursor.moveToFirst()) {
                    if (!cursor.isNull(0)) {
                        result = Long.valueOf(cursor.getLong(0));
                    }
                }
            } catch (Exception e) {
                // Only Exceptions mark the span as failed, but the outer handler still closes the
                // cursor and finishes the span for any Throwable before rethrowing it.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable th) {
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw th;
        }
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        return result;
    }
}
