/*
 * Loads a list of TaskDb objects from a prepared Room query inside one transaction, attaching each
 * task's boxes and memo. The cursor is walked twice. The first pass collects task ids as keys of
 * two maps, and the DAO's loaders are then called once with those maps. The second pass builds
 * each TaskDb from the row's columns plus the map entries for its id, turning stored text, longs
 * and ints into state and type models, LocalDateTime values, booleans and embedded objects; when a
 * parent span is active, a Sentry child span records the outcome.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.AddressDb;
import ru.renlero.flex.common.data.dbmodel.MemoDb;
import ru.renlero.flex.common.data.dbmodel.TimeslotDb;
import ru.renlero.flex.common.data.dbmodel.flex.BoxDb;
import ru.renlero.flex.common.data.dbmodel.flex.PhotoInfoDb;
import ru.renlero.flex.common.data.dbmodel.flex.TaskCancellationReasonsDbModel;
import ru.renlero.flex.common.data.dbmodel.flex.TaskDb;
import ru.renlero.flex.common.data.dbmodel.flex.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.flex.TaskTypeDb;

public final class TaskWithDetailsQuery implements Callable {
    public final FlexDaoImpl database;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao");
        } else {
            span = null;
        }
        FlexDaoImpl database = this.database;
        RoomDatabase roomDatabase = database.database;
        roomDatabase.beginTransaction();
        try {
            // The query stays owned by this object and is released only in finalize, not after
            // this read.
            Cursor cursor = androidx.room.util.DBUtil.query(roomDatabase, this.query, true);
            try {
                // Column indexes are looked up by name once, before any row is read, and a missing
                // column makes getColumnIndexOrThrow throw, rolling the transaction back through
                // the catch below. Embedded address, timeslot and photo fields come from their
                // prefixed columns.
                int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int orderIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
                int phoneIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "phone");
                int commentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "comment");
                int sortNumIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sortNum");
                int stateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "state");
                int distanceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "distance");
                int offerTimelimitIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "offerTimelimit");
                int stateAllottedTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "stateAllottedTime");
                int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int completeTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "completeTime");
                int routeCalculatingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "routeCalculating");
                int memoAvailableIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "memoAvailable");
                int priceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "price");
                int isActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                int cancelReasonsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cancelReasons");
                int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "address_latitude");
                int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "address_longitude");
                int addressTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "address_text");
                int timeslotFromIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeslot_from");
                int timeslotToIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeslot_to");
                int photoUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "photo_uri");
                int photoIsSentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "photo_isSent");
                // Both maps are keyed by task id: they gather ids in the first pass and supply the
                // related boxes and memo in the second.
                androidx.collection.LongSparseArray<ArrayList<BoxDb>> boxesByTaskId = new androidx.collection.LongSparseArray<>();
                androidx.collection.LongSparseArray<MemoDb> memoByTaskId = new androidx.collection.LongSparseArray<>();
                // first pass: collect task ids for the related boxes and memos
                while (cursor.moveToNext()) {
                    long taskId = cursor.getLong(idIndex);
                    // A duplicate id keeps its first list, so rows with the same id share one box
                    // list instead of resetting it.
                    if (boxesByTaskId.get(taskId, null) == null) {
                        boxesByTaskId.put(taskId, new ArrayList<>());
                    }
                    // The memo map only needs the key at this point, so null is stored as the
                    // value.
                    memoByTaskId.put(cursor.getLong(idIndex), null);
                }
                // Rewinds to before the first row so the second moveToNext loop starts again at
                // row 0; without this the second loop would read nothing.
                cursor.moveToPosition(-1);
                // Called once for all ids collected above, after the first pass and before any
                // TaskDb is built.
                database.loadBoxesInto(boxesByTaskId);
                database.loadMemosInto(memoByTaskId);
                ArrayList<TaskDb> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idIndex);
                    String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    long orderId = cursor.getLong(orderIdIndex);
                    String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                    String comment = cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex);
                    int sortNum = cursor.getInt(sortNumIndex);
                    // State and type are stored as text and mapped to TaskStateDb and TaskTypeDb
                    // by static helpers on FlexDaoImpl.
                    TaskStateDb state = FlexDaoImpl.toTaskStateDb(cursor.getString(stateIndex));
                    int distance = cursor.getInt(distanceIndex);
                    LocalDateTime offerTimelimit = RoomConverters.fromLongToLocalDateTime(cursor.getLong(offerTimelimitIndex));
                    int stateAllottedTime = cursor.getInt(stateAllottedTimeIndex);
                    TaskTypeDb type = FlexDaoImpl.toTaskTypeDb(cursor.getString(typeIndex));
                    String completeTime = cursor.isNull(completeTimeIndex) ? null : cursor.getString(completeTimeIndex);
                    // Booleans are stored as integers, so 0 reads as false and any other value,
                    // such as 1, reads as true.
                    boolean routeCalculating = cursor.getInt(routeCalculatingIndex) != 0;
                    boolean memoAvailable = cursor.getInt(memoAvailableIndex) != 0;
                    String price = cursor.isNull(priceIndex) ? null : cursor.getString(priceIndex);
                    boolean isActive = cursor.getInt(isActiveIndex) != 0;
                    // Cancellation reasons are stored as one nullable string and parsed into a
                    // list, and a NULL column is passed to the parser as null.
                    List<TaskCancellationReasonsDbModel> cancelReasons = TaskCancellationReasonsParser.parseCancellationReasons(
                            cursor.isNull(cancelReasonsIndex) ? null : cursor.getString(cancelReasonsIndex));
                    double latitude = cursor.getDouble(latitudeIndex);
                    double longitude = cursor.getDouble(longitudeIndex);
                    String addressText = cursor.isNull(addressTextIndex) ? null : cursor.getString(addressTextIndex);
                    // AddressDb is always built from the three address_ columns; only its text is
                    // read as nullable.
                    AddressDb address = new AddressDb(latitude, longitude, addressText);
                    TimeslotDb timeslot;
                    // The timeslot is null only when both timeslot_from and timeslot_to are NULL;
                    // otherwise both ends are read and converted to LocalDateTime.
                    if (cursor.isNull(timeslotFromIndex) && cursor.isNull(timeslotToIndex)) {
                        timeslot = null;
                    } else {
                        LocalDateTime timeslotFrom = RoomConverters.fromLongToLocalDateTime(cursor.getLong(timeslotFromIndex));
                        LocalDateTime timeslotTo = RoomConverters.fromLongToLocalDateTime(cursor.getLong(timeslotToIndex));
                        timeslot = new TimeslotDb(timeslotFrom, timeslotTo);
                    }
                    String photoUri = cursor.isNull(photoUriIndex) ? null : cursor.getString(photoUriIndex);
                    boolean photoIsSent = cursor.getInt(photoIsSentIndex) != 0;
                    PhotoInfoDb photo = new PhotoInfoDb(photoUri, photoIsSent);
                    // Looks up the box list collected for this row's id, and if the map holds
                    // none, uses a new empty list so TaskDb never gets null boxes.
                    ArrayList<BoxDb> boxes = boxesByTaskId.get(cursor.getLong(idIndex), null);
                    if (boxes == null) {
                        boxes = new ArrayList<>();
                    }
                    // The memo is whatever the map holds for this id and may be null.
                    MemoDb memo = memoByTaskId.get(cursor.getLong(idIndex), null);
                    list.add(new TaskDb(id, address, name, orderId, phone, comment, sortNum, state, distance,
                            offerTimelimit, timeslot, type, completeTime, boxes, photo, routeCalculating, memo,
                            stateAllottedTime, memoAvailable, price, isActive, cancelReasons));
                }
                // Marks the transaction successful before returning, so endTransaction in the
                // outer finally commits instead of rolling back.
                roomDatabase.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                // Before the list reaches the caller, the inner finally closes the cursor, then
                // the outer finally ends the transaction and finishes the span.
                return list;
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            // Any failure, including a missing column or a conversion error, is recorded on the
            // span and rethrown, and the outer finally ends the transaction without success, which
            // rolls it back.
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
    }

    /**
     * Returns the query to Room's shared pool once this object is garbage collected.
     */
    @Override
    public final void finalize() {
        this.query.release();
    }

    public TaskWithDetailsQuery(FlexDaoImpl flexDaoImpl, RoomSQLiteQuery query) {
        this.database = flexDaoImpl;
        this.query = query;
    }
}
