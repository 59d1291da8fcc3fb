/*
 * Reads a single delivery item from a prepared Room query inside a transaction, traced as a Sentry
 * child span when one is active. Only the first row is mapped, from columns 0 to 16, into a
 * DeliveryItemDb with its picture and reject reason. A query that returns no rows raises
 * EmptyResultSetException instead of returning null. The query is released in finalize, not in
 * call().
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

import java.util.List;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.ItemStateDb;
import ru.renlero.flex.common.data.dbmodel.PictureDb;
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb;
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryItemDb;

public final class GetDeliveryItemCallable implements Callable<DeliveryItemDb> {
    public final TasksDaoImpl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        this.query.release();
    }

    public GetDeliveryItemCallable(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery query) {
        this.dao = tasksDaoImpl;
        this.query = query;
    }

    @Override
    public final DeliveryItemDb call() throws Exception {
        RoomSQLiteQuery acquire = this.query;
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        if (span != null) {
            // The child span exists only when a parent span is active, so every later span call
            // checks for null.
            span2 = span.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        }
        DeliveryItemDb deliveryItemDb;
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, acquire, false);
            try {
                // Rows after the first are ignored.
                if (cursor.moveToFirst()) {
                    String uuid;
                    String name;
                    if (cursor.isNull(0)) {
                        uuid = null;
                    } else {
                        uuid = cursor.getString(0);
                    }
                    long rezonId = cursor.getLong(1);
                    long itemId = cursor.getLong(2);
                    boolean isPassportRequired = cursor.getInt(3) != 0;
                    if (cursor.isNull(4)) {
                        name = null;
                    } else {
                        name = cursor.getString(4);
                    }
                    long postingId = cursor.getLong(5);
                    double price = cursor.getDouble(6);
                    String string2 = cursor.isNull(7) ? null : cursor.getString(7);
                    // Column 7 is nullable text that the shared converter turns into a list of
                    // strings.
                    List<String> fromStringToList = RoomConverters.fromStringToList(string2);
                    // Column 8 is passed to the item state converter without a null check.
                    ItemStateDb stringToItemState = TasksDaoImpl.stringToItemState(cursor.getString(8));
                    String string3 = cursor.isNull(9) ? null : cursor.getString(9);
                    // Non-zero integers mean true for both local flags.
                    boolean localIsSelected = cursor.getInt(10) != 0;
                    boolean localIsGiveoutRejected = cursor.getInt(11) != 0;
                    // Columns 12 and 13 are the original and thumbnail picture values; columns 14
                    // to 16 are the reject reason's name, id and photo-required flag.
                    PictureDb pictureDb = new PictureDb(cursor.isNull(12) ? null : cursor.getString(12), cursor.isNull(13) ? null : cursor.getString(13));
                    RejectReasonDb rejectReasonDb = new RejectReasonDb(cursor.isNull(14) ? null : cursor.getString(14), cursor.getLong(15), cursor.getInt(16) != 0);
                    deliveryItemDb = new DeliveryItemDb(uuid, rezonId, itemId, isPassportRequired, name, postingId, price, fromStringToList, stringToItemState, string3, pictureDb, rejectReasonDb, localIsSelected, localIsGiveoutRejected);
                } else {
                    deliveryItemDb = null;
                }
                // A missing row leaves null here, which becomes EmptyResultSetException carrying
                // the SQL text, so callers never receive null.
                if (deliveryItemDb == null) {
                    throw new EmptyResultSetException("Query returned empty result set: ".concat(acquire.getSql()));
                }
                // Reached only when an item was built; a thrown exception leaves the transaction
                // unmarked and it is rolled back.
                database.setTransactionSuccessful();
                if (span2 != null) {
                    span2.setStatus(SpanStatus.OK);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception th) {
            // Marks the span as failed with the cause, then rethrows.
            if (span2 != null) {
                span2.setStatus(SpanStatus.INTERNAL_ERROR);
                span2.setThrowable(th);
            }
            throw th;
        } finally {
            // Runs on every path, ending the transaction before finishing the span.
            database.endTransaction();
            if (span2 != null) {
                span2.finish();
            }
        }
        return deliveryItemDb;
    }
}
