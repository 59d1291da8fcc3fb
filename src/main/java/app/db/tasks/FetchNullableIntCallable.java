/*
 * Runs a single-value Room query and returns column 0 of the first row as an Integer. An empty
 * result and a NULL in that column both end in EmptyResultSetException, so this never returns
 * null. The read runs inside a transaction and is traced as a child Sentry span when a parent span
 * is active.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class FetchNullableIntCallable implements Callable<Integer> {
    public final TasksDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FetchNullableIntCallable(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery query) {
        this.dao = tasksDaoImpl;
        this.statement = query;
    }

    @Override
    public final Integer call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        Integer num = null;
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao") : null;
        this.dao.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false);
            try {
                if (cursor.moveToFirst()) {
                    if (cursor.isNull(0)) {
                        num = null;
                    } else {
                        num = Integer.valueOf(cursor.getInt(0));
                    }
                }
                // Both empty cases meet here: no row leaves num null, and so does a row whose
                // value is NULL. Example: a COUNT giving 0 returns 0, while a MAX over no rows
                // yields one NULL row and throws.
                if (num != null) {
                    this.dao.__db.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                    return num;
                }
                // Thrown inside the inner try, so the cursor is still closed, the outer catch
                // marks the span failed, and with no success mark the transaction is rolled back.
                throw new EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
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
            this.dao.__db.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
