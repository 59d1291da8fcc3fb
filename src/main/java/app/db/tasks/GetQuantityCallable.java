/*
 * Reads a single nullable integer from a prepared Room query inside a Sentry-traced transaction.
 * The value becomes the fourth field of a QuantityDb whose other fields are all null. A result
 * with no rows at all raises EmptyResultSetException.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import ru.renlero.flex.common.data.dbmodel.QuantityDb;

public final class GetQuantityCallable implements Callable<QuantityDb> {
    public final TasksDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        this.query.release();
    }

    public GetQuantityCallable(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery query) {
        this.dao = tasksDaoImpl;
        this.query = query;
    }

    @Override
    public final QuantityDb call() throws Exception {
        RoomSQLiteQuery acquire = this.query;
        ISpan span = Sentry.getSpan();
        // The child span exists only when a parent span is active.
        ISpan span2 = span != null ? span.startChild("db", "ru.renlero.flex.common.data.db.TasksDao") : null;
        QuantityDb quantityDb = null;
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, acquire, false);
            try {
                if (cursor.moveToFirst()) {
                    // Boxed so that a NULL stays null: a row holding NULL gives a QuantityDb with
                    // a null value rather than an exception.
                    Integer valueOf = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                    quantityDb = new QuantityDb(null, null, null, valueOf, null);
                }
                // Only an empty cursor leaves quantityDb null here, and it then throws with the
                // SQL text in the message.
                if (quantityDb == null) {
                    throw new EmptyResultSetException("Query returned empty result set: ".concat(acquire.getSql()));
                }
                database.setTransactionSuccessful();
                if (span2 != null) {
                    span2.setStatus(SpanStatus.OK);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception th) {
            if (span2 != null) {
                span2.setStatus(SpanStatus.INTERNAL_ERROR);
                span2.setThrowable(th);
            }
            throw th;
        } finally {
            // Runs on every path, rolling back unless marked successful, and then finishes the
            // span.
            database.endTransaction();
            if (span2 != null) {
                span2.finish();
            }
        }
        return quantityDb;
    }
}
