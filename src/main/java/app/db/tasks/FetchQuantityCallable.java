/*
 * Runs a Room query that returns two nullable integers and wraps the first row in a QuantityDb. It
 * throws EmptyResultSetException only when there are no rows at all; NULL columns are carried
 * through as null fields. The read runs in a transaction and is traced as a child Sentry span when
 * one is active.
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

import ru.renlero.flex.common.data.dbmodel.QuantityDb;

public final class FetchQuantityCallable implements Callable<QuantityDb> {
    public final TasksDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FetchQuantityCallable(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery query) {
        this.dao = tasksDaoImpl;
        this.statement = query;
    }

    @Override
    public final QuantityDb call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        QuantityDb quantityDb = null;
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao") : null;
        this.dao.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false);
            try {
                if (cursor.moveToFirst()) {
                    Integer num = null;
                    // Only two of the five QuantityDb constructor arguments come from the query:
                    // column 0 fills the third and column 1 the fifth, and the other three are
                    // always null.
                    Integer firstValue = cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0));
                    if (!cursor.isNull(1)) {
                        num = Integer.valueOf(cursor.getInt(1));
                    }
                    quantityDb = new QuantityDb(null, null, firstValue, null, num);
                }
                // Any first row gives a non-null result, even when both columns are NULL; for
                // example, a row with (NULL, 4) yields a QuantityDb with null and 4.
                if (quantityDb != null) {
                    this.dao.__db.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                    return quantityDb;
                }
                // Reached only for an empty cursor; the thrown exception skips the success mark,
                // so endTransaction rolls back.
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
