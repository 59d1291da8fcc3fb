/*
 * Runs a prepared Room query and reads the first column of its first row as a nullable integer
 * count, wrapped in a QuantityDb whose other fields are null. A result with no rows throws
 * EmptyResultSetException carrying the SQL text. The read runs in a transaction and, when a Sentry
 * span is active, in a child span that records success or the exception. The prepared statement is
 * released on finalization.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import ru.renlero.flex.common.data.dbmodel.QuantityDb;

public final class TaskQuantityQuery implements Callable<QuantityDb> {
    public final TasksDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TaskQuantityQuery(TasksDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.statement = query;
    }

    @Override
    public final QuantityDb call() throws Exception {
        ISpan span;
        QuantityDb _quantityDb;
        Integer count;
        // Kept so the empty-result message can include the query's SQL.
        RoomSQLiteQuery query = this.statement;
        ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        RoomDatabase d = this.dao.__db;
        d.beginTransaction();
        try {
            Cursor _cursor = androidx.room.util.DBUtil.query(d, this.statement, false);
            try {
                // Only the first row is read; any further rows are ignored.
                if (_cursor.moveToFirst()) {
                    // A row whose first column is NULL still yields a QuantityDb with a null
                    // count, so only a result with no rows reaches the exception.
                    if (!_cursor.isNull(0)) {
                        count = Integer.valueOf(_cursor.getInt(0));
                    } else {
                        count = null;
                    }
                    // The count is the fourth constructor argument; the other four are left null.
                    _quantityDb = new QuantityDb(null, null, null, count, null);
                } else {
                    _quantityDb = null;
                }
                if (_quantityDb != null) {
                    d.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                    return _quantityDb;
                }
                // Thrown before setTransactionSuccessful, so the transaction ends without a commit
                // and the span is marked as an internal error.
                throw new EmptyResultSetException("Query returned empty result set: ".concat(query.getSql()));
            } finally {
                _cursor.close();
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            d.endTransaction();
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
