/*
 * Loads one delivery posting, together with its delivery items, from a prepared Room query. The
 * work runs inside a transaction and, when a Sentry span is active, under a child span. Column
 * positions are looked up by name first. A first cursor pass reserves an item list for every row's
 * id and the DAO fills those lists. After a rewind, only the first row is mapped into a
 * DeliveryPostingDb with its dimensions, picture, reject reason and items. No rows means
 * EmptyResultSetException rather than a null result.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.renlero.flex.common.data.dbmodel.DimensionsDb;
import ru.renlero.flex.common.data.dbmodel.PictureDb;
import ru.renlero.flex.common.data.dbmodel.RejectReasonDb;
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryItemDb;
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingDb;
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryPostingStateDb;

public final class GetDeliveryPostingCallable implements Callable<DeliveryPostingDb> {
    /**
     * DAO that provides the database, the posting state converter and the item loader.
     */
    public final TasksDaoImpl dao;
    /**
     * Prepared query, released only when this object is finalized.
     */
    public final RoomSQLiteQuery query;

    @Override
    public final void finalize() {
        this.query.release();
    }

    public GetDeliveryPostingCallable(TasksDaoImpl tasksDaoImpl, RoomSQLiteQuery query) {
        this.dao = tasksDaoImpl;
        this.query = query;
    }

    @Override
    public final DeliveryPostingDb call() throws Exception {
        RoomSQLiteQuery acquire = this.query;
        ISpan span = Sentry.getSpan();
        ISpan span2 = null;
        if (span != null) {
            span2 = span.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        }
        TasksDaoImpl tasksDaoImpl = this.dao;
        RoomDatabase database = tasksDaoImpl.database;
        database.beginTransaction();
        DeliveryPostingDb deliveryPostingDb;
        try {
            Cursor cursor = DBUtil.query(database, acquire, true);
            try {
                // Indexes are resolved by column name, so the query's column order does not
                // matter; a missing column throws before any row is read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                int scanItIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scanIt");
                int tareBoxIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tareBoxId");
                int clientAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clientAmount");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int priceDeliveryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceDelivery");
                int shortNumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "shortNum");
                int stateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "state");
                int alcoholServicesValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alcoholServicesValue");
                int isAlcoholIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAlcohol");
                int isActiveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                int orderIdAndTaskIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderIdAndTaskId");
                int partialIssueDisabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "partialIssueDisabled");
                int localIsSelectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localIsSelected");
                // Prefixed names such as dimensions_, picture_ and rr_ are the columns of the
                // embedded dimensions, picture and reject reason values.
                int widthMmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimensions_widthMm");
                int heightMmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimensions_heightMm");
                int lengthMmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimensions_lengthMm");
                int weightGrIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dimensions_weightGr");
                int pictureOriginalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "picture_original");
                int pictureThumbnailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "picture_thumbnail");
                int rrNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rr_name");
                int rrRmsIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rr_rmsId");
                int rrIsPhotoRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rr_isPhotoRequired");
                // Reserve an item list per posting id, then load all items in one pass.
                LongSparseArray<ArrayList<DeliveryItemDb>> itemsArrayMap = new LongSparseArray<>();
                // Every row's id gets a list, even though only the first row becomes the result; a
                // duplicate id reuses its single entry.
                while (cursor.moveToNext()) {
                    long key = cursor.getLong(idIndex);
                    if (itemsArrayMap.get(key, null) == null) {
                        itemsArrayMap.put(key, new ArrayList<>());
                    }
                }
                // Rewinds so that moveToFirst below lands on row 0 again after the item loading.
                cursor.moveToPosition(-1);
                // Items are loaded for all reserved ids before any posting field is read.
                tasksDaoImpl.fillDeliveryItems(itemsArrayMap);
                // Only the first row is mapped; later rows contribute ids to the item map and
                // nothing else.
                if (cursor.moveToFirst()) {
                    long id = cursor.getLong(idIndex);
                    String barcode = cursor.isNull(barcodeIndex) ? null : cursor.getString(barcodeIndex);
                    String scanIt = cursor.isNull(scanItIndex) ? null : cursor.getString(scanItIndex);
                    // Boxed so that a NULL tareBoxId stays null instead of becoming a number.
                    Long tareBoxId = cursor.isNull(tareBoxIdIndex) ? null
                            : Long.valueOf(cursor.getLong(tareBoxIdIndex));
                    double clientAmount = cursor.getDouble(clientAmountIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    double priceDelivery = cursor.getDouble(priceDeliveryIndex);
                    int shortNum = cursor.getInt(shortNumIndex);
                    // The state text is passed to the converter without a null check.
                    DeliveryPostingStateDb state = TasksDaoImpl.stringToDeliveryPostingState(cursor.getString(stateIndex));
                    double alcoholServicesValue = cursor.getDouble(alcoholServicesValueIndex);
                    // Non-zero integers mean true for each boolean column.
                    boolean isAlcohol = cursor.getInt(isAlcoholIndex) != 0;
                    boolean isActive = cursor.getInt(isActiveIndex) != 0;
                    String orderIdAndTaskId = cursor.isNull(orderIdAndTaskIdIndex) ? null
                            : cursor.getString(orderIdAndTaskIdIndex);
                    boolean partialIssueDisabled = cursor.getInt(partialIssueDisabledIndex) != 0;
                    boolean localIsSelected = cursor.getInt(localIsSelectedIndex) != 0;
                    // Width, height, length and weight are read as plain longs and passed to
                    // DimensionsDb in that order.
                    long widthMm = cursor.getLong(widthMmIndex);
                    long heightMm = cursor.getLong(heightMmIndex);
                    long lengthMm = cursor.getLong(lengthMmIndex);
                    long weightGr = cursor.getLong(weightGrIndex);
                    DimensionsDb dimensionsDb = new DimensionsDb(widthMm, heightMm, lengthMm, weightGr);
                    String pictureOriginal = cursor.isNull(pictureOriginalIndex) ? null
                            : cursor.getString(pictureOriginalIndex);
                    String pictureThumbnail = cursor.isNull(pictureThumbnailIndex) ? null
                            : cursor.getString(pictureThumbnailIndex);
                    PictureDb pictureDb = new PictureDb(pictureOriginal, pictureThumbnail);
                    String rrName = cursor.isNull(rrNameIndex) ? null : cursor.getString(rrNameIndex);
                    long rrRmsId = cursor.getLong(rrRmsIdIndex);
                    boolean rrIsPhotoRequired = cursor.getInt(rrIsPhotoRequiredIndex) != 0;
                    RejectReasonDb rejectReasonDb = new RejectReasonDb(rrName, rrRmsId, rrIsPhotoRequired);
                    // Looks up the items by the same id column used as the map key; a missing
                    // entry falls back to an empty list, so items is never null.
                    ArrayList<DeliveryItemDb> items = itemsArrayMap.get(cursor.getLong(idIndex), null);
                    ArrayList<DeliveryItemDb> items2 = items == null ? new ArrayList<>() : items;
                    deliveryPostingDb = new DeliveryPostingDb(barcode, clientAmount, id, scanIt, tareBoxId, name,
                            priceDelivery, shortNum, state, dimensionsDb, orderIdAndTaskId, alcoholServicesValue,
                            isAlcohol, isActive, partialIssueDisabled, localIsSelected, rejectReasonDb, items2,
                            pictureDb);
                } else {
                    deliveryPostingDb = null;
                }
                // An empty cursor leaves the posting null, which becomes EmptyResultSetException
                // with the SQL text, so callers never receive null.
                if (deliveryPostingDb == null) {
                    throw new EmptyResultSetException("Query returned empty result set: " + acquire.getSql());
                }
                // Committed only after the posting is built; the transaction keeps the posting row
                // and its item reads in one consistent view.
                database.setTransactionSuccessful();
                if (span2 != null) {
                    span2.setStatus(SpanStatus.OK);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception th) {
            // Failures are recorded on the span with their cause and rethrown as they are.
            if (span2 != null) {
                span2.setStatus(SpanStatus.INTERNAL_ERROR);
                span2.setThrowable(th);
            }
            throw th;
        } finally {
            // Always ends the transaction, rolling back unless it was marked successful, and then
            // finishes the span.
            database.endTransaction();
            if (span2 != null) {
                span2.finish();
            }
        }
        return deliveryPostingDb;
    }
}
