/*
 * Runs a prepared Room query on the database held by the given DAO and maps the first row into an
 * AddressDb, reading columns 0 and 1 as doubles and column 2 as a nullable string. When a Sentry
 * span is active, the work is recorded as a child span. An empty result raises
 * EmptyResultSetException instead of returning null. The pooled query is released only when this
 * object is finalized.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import ru.renlero.flex.common.data.dbmodel.AddressDb;

public final class AddressQuery implements Callable<AddressDb> {
    public final RoomSQLiteQuery query;
    public final FlexDaoImpl daoImpl;

    public AddressQuery(FlexDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public void finalize() {
        // Hands the RoomSQLiteQuery back to Room's pool only at finalization, because call()
        // itself never releases it.
        this.query.release();
    }

    @Override
    public AddressDb call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        // With no active parent span, no child span is created, and every later span step is
        // skipped by its null check.
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;

        AddressDb addressDb = null;
        Cursor cursor = DBUtil.query(this.daoImpl.database, this.query, false);
        try {
            try {
                // Only the first row is read, and any further rows are ignored.
                if (cursor.moveToFirst()) {
                    addressDb = new AddressDb(cursor.getDouble(0), cursor.getDouble(1), cursor.isNull(2) ? null : cursor.getString(2));
                }
                // A query that matches nothing throws here, carrying the SQL text, instead of
                // returning a null address.
                if (addressDb == null) {
                    throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
                }
            } catch (Exception e) {
                // Marks the span as failed and attaches the exception before rethrowing. The outer
                // handler then closes the cursor and finishes the span.
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(e);
                }
                throw e;
            }
        } catch (Throwable throwable) {
            // On any failure, the cursor is closed and the span is finished with whatever status
            // was already set, then the throwable propagates.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw throwable;
        }
        // On success, the cursor is closed before the span is marked OK and the mapped row is
        // returned.
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        return addressDb;
    }
}
