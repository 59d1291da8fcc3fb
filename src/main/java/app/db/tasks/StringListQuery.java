/*
 * Runs a prepared Room query on the tasks database and collects the first column of every row into
 * a list of strings, in cursor order. NULL values are kept as null entries. A Sentry child span
 * wraps the read when a parent span is active and ends with OK on success.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class StringListQuery implements Callable {
    public final RoomSQLiteQuery query;
    public final TasksDaoImpl tasksDao;

    public StringListQuery(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.tasksDao = tasksDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }

    @Override
    public final Object call() throws Exception {
        String str;
        ISpan span;
        ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        Cursor cursor = DBUtil.query(this.tasksDao.database, this.query, false);
        ArrayList arrayList;
        try {
            try {
                // Presized to the row count, so an empty result returns an empty list rather than
                // null.
                arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    if (cursor.isNull(0)) {
                        str = null;
                    } else {
                        str = cursor.getString(0);
                    }
                    arrayList.add(str);
                }
            } catch (Exception e) {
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
        return arrayList;
    }
}
