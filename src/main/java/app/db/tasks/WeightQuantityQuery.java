/*
 * Reads one aggregate row inside a transaction and turns it into a QuantityDb, taking a nullable
 * double from column 0 and a nullable integer from column 1 and leaving the other three
 * constructor arguments null. When a Sentry span is active, the read is recorded as a child span.
 * If no row is returned, EmptyResultSetException is raised and the transaction is rolled back.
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
import ru.renlero.flex.common.data.dbmodel.QuantityDb;

public final class WeightQuantityQuery implements Callable<QuantityDb> {
    public final RoomSQLiteQuery query;
    public final TasksDaoImpl daoImpl;

    public WeightQuantityQuery(TasksDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public void finalize() {
        this.query.release();
    }

    public QuantityDb call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao") : null;

        QuantityDb quantityDb = null;
        this.daoImpl.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.daoImpl.database, this.query, false);
            try {
                if (cursor.moveToFirst()) {
                    // The isNull checks keep an SQL NULL in either column as null rather than
                    // turning it into a number.
                    Double sumWeightGr = cursor.isNull(0) ? null : Double.valueOf(cursor.getDouble(0));
                    Integer postingsQuantity = cursor.isNull(1) ? null : Integer.valueOf(cursor.getInt(1));
                    quantityDb = new QuantityDb(sumWeightGr, null, null, null, postingsQuantity);
                }
                // This is thrown inside the transaction, so setTransactionSuccessful is skipped
                // and endTransaction rolls back, while the outer catch tags the span with the
                // error.
                if (quantityDb == null) {
                    throw new EmptyResultSetException("Query returned empty result set: " + this.query.getSql());
                }
                this.daoImpl.database.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
            } finally {
                // The cursor closes here, before the outer finally ends the transaction and
                // finishes the span.
                cursor.close();
            }
        } catch (Exception exception) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(exception);
            }
            throw exception;
        } finally {
            this.daoImpl.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
        // This line is reached only after a row was mapped, so the result is never null here.
        return quantityDb;
    }
}
