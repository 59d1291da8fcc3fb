/*
 * Runs a prepared Room query in a transaction and maps its first row to a QuantityDb, reading a
 * nullable double from column 0 and a nullable int from column 1. Only those two constructor slots
 * are filled, and the three between them are passed null. An empty result throws
 * EmptyResultSetException, which rolls the transaction back and, when a Sentry span exists, marks
 * it as failed.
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

public final class QuantityQuery implements Callable {
    public final TasksDaoImpl database;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() throws Exception {
        RoomSQLiteQuery query = this.query;
        ISpan parentSpan = Sentry.getSpan();
        Integer quantityCount = null;
        QuantityDb result = null;
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        RoomDatabase roomDatabase = this.database.roomDatabase;
        roomDatabase.beginTransaction();
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, query, false);
            try {
                // Only the first row is read; any further rows are ignored.
                if (cursor.moveToFirst()) {
                    // A NULL column stays null here instead of becoming 0 through getDouble or
                    // getInt.
                    Double quantityKg = cursor.isNull(0) ? null : Double.valueOf(cursor.getDouble(0));
                    if (!cursor.isNull(1)) {
                        quantityCount = cursor.getInt(1);
                    }
                    result = new QuantityDb(quantityKg, null, null, null, quantityCount);
                }
                // result can still be null only when moveToFirst found no row, and the exception
                // message then carries the query's SQL text.
                if (result == null) {
                    throw new EmptyResultSetException("Query returned empty result set: ".concat(query.getSql()));
                }
                roomDatabase.setTransactionSuccessful();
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
            roomDatabase.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        return result;
    }

    /**
     * Releases the query back to Room's shared pool once this object is garbage collected.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    public QuantityQuery(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery query) {
        this.database = tasksDaoImpl;
        this.query = query;
    }
}
