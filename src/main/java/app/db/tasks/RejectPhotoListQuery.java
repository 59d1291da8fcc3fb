/*
 * Reads SellerRejectPhotoDb rows inside a database transaction, mapping the first three columns of
 * each row as nullable strings. When a Sentry span is active, the work is reported as a child
 * span. The transaction is marked successful only after the whole cursor has been read, and it
 * ends in the finally block either way.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import ru.renlero.flex.common.data.dbmodel.seller.SellerRejectPhotoDb;

public final class RejectPhotoListQuery implements Callable<List<? extends SellerRejectPhotoDb>> {
    public final RoomSQLiteQuery query;
    public final TasksDaoImpl daoImpl;

    public RejectPhotoListQuery(TasksDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public void finalize() {
        this.query.release();
    }


    public List<? extends SellerRejectPhotoDb> call() throws Exception {

        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao") : null;

        // endTransaction in the outer finally commits only if setTransactionSuccessful was
        // reached, and otherwise rolls back.
        this.daoImpl.database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(this.daoImpl.database, this.query, false);
            try {
                // Columns are taken by position 0, 1 and 2, so the order of the query's select
                // list decides the mapping.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    arrayList.add(new SellerRejectPhotoDb(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2)));
                }
                this.daoImpl.database.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                // Returning from inside the try still runs both finally blocks: the cursor closes
                // first, then the transaction ends and the span finishes.
                return arrayList;
            } finally {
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
    }
}
