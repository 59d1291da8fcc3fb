/*
 * Runs a single-value query on FlexDaoImpl's database and returns the first column of the first
 * row as a string. The query is traced as a Sentry child span when a span is active, and no
 * transaction is opened. An empty result or a NULL first value throws EmptyResultSetException, so
 * callers never receive null.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class FlexStringQuery implements Callable<String> {
    public final FlexDaoImpl dao;

    public final RoomSQLiteQuery query;

    public FlexStringQuery(FlexDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public String call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan _db_span = null;
        if (span != null) {
            _db_span = span.startChild("db", "ru.renlero.flex.common.data.db.FlexDao");
        }
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, this.query, false);
        try {
            try {
                String _result = null;
                // Example: zero rows, or one row whose first column is NULL, both leave the result
                // null and reach the throw below.
                if (cursor.moveToFirst() && !cursor.isNull(0)) {
                    _result = cursor.getString(0);
                }
                if (_result == null) {
                    // The message includes the SQL text so the failing query can be identified.
                    throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
                }
                // On success the span is finished with OK right after the cursor is closed
                cursor.close();
                if (_db_span != null) {
                    _db_span.finish(SpanStatus.OK);
                }
                return _result;

            } catch (Exception throwable) {
                if (_db_span != null) {
                    _db_span.setStatus(SpanStatus.INTERNAL_ERROR);
                    _db_span.setThrowable(throwable);
                }

                throw throwable;
            }
        } catch (Throwable throwable) {
            // Closes the cursor on any failure. The inner catch has already marked the span as an
            // error before it is finished here.
            cursor.close();
            if (_db_span != null) {
                _db_span.finish();
            }

            throw throwable;
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}
