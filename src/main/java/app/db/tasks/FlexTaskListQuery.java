/*
 * Runs one prepared Room query for task rows and turns each row into a TaskDb with that task's
 * boxes and memo attached. The cursor is read twice. A first pass only gathers task ids into two
 * LongSparseArray maps, FlexDaoImpl fills those maps in bulk, and a second pass builds the objects
 * and looks up the related data by id. Every read happens inside one database transaction. When a
 * Sentry span is active, a child span records timing and outcome.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.collection.LongSparseArray;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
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

public final class FlexTaskListQuery implements Callable<List<TaskDb>> {
    /**
     * Supplies both the RoomDatabase the transaction runs on and the bulk loaders that fill the
     * box and memo maps.
     */
    public final FlexDaoImpl dao;
    /**
     * Already bound query, reused by every call and released only in finalize.
     */
    public final RoomSQLiteQuery statement;

    public FlexTaskListQuery(FlexDaoImpl flexDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = flexDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // Gives the bound statement back to Room once this object is garbage-collected, so call
        // can run the same query any number of times before then.
        this.statement.release();
    }

    @Override
    public final List<TaskDb> call() throws Exception {
        ISpan span;
        // Sentry.getSpan returns the span active on this thread, or null when there is none. In
        // that case nothing is traced, and every later span use is guarded by a null check.
        ISpan transaction = Sentry.getSpan();
        if (transaction != null) {
            span = transaction.startChild("db", "ru.renlero.flex.common.data.db.FlexDao");
        } else {
            span = null;
        }
        FlexDaoImpl flexDaoImpl = this.dao;
        RoomDatabase database = flexDaoImpl.database;
        // The main query and the box and memo loaders share this transaction, so related rows are
        // read against the same database state as the tasks.
        database.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(database, this.statement, true);
            try {
                // Columns are looked up by name, so the select list may be in any order;
                // CursorUtil.getColumnIndex gives -1 for a name the result lacks.
                int idColumn = CursorUtil.getColumnIndex(cursor, "id");
                int nameColumn = CursorUtil.getColumnIndex(cursor, "name");
                int orderIdColumn = CursorUtil.getColumnIndex(cursor, "orderId");
                int phoneColumn = CursorUtil.getColumnIndex(cursor, "phone");
                int commentColumn = CursorUtil.getColumnIndex(cursor, "comment");
                int sortNumColumn = CursorUtil.getColumnIndex(cursor, "sortNum");
                int stateColumn = CursorUtil.getColumnIndex(cursor, "state");
                int distanceColumn = CursorUtil.getColumnIndex(cursor, "distance");
                int offerTimelimitColumn = CursorUtil.getColumnIndex(cursor, "offerTimelimit");
                int stateAllottedTimeColumn = CursorUtil.getColumnIndex(cursor, "stateAllottedTime");
                int typeColumn = CursorUtil.getColumnIndex(cursor, "type");
                int completeTimeColumn = CursorUtil.getColumnIndex(cursor, "completeTime");
                int routeCalculatingColumn = CursorUtil.getColumnIndex(cursor, "routeCalculating");
                int memoAvailableColumn = CursorUtil.getColumnIndex(cursor, "memoAvailable");
                int priceColumn = CursorUtil.getColumnIndex(cursor, "price");
                int isActiveColumn = CursorUtil.getColumnIndex(cursor, "isActive");
                int cancelReasonsColumn = CursorUtil.getColumnIndex(cursor, "cancelReasons");
                int addressLatitudeColumn = CursorUtil.getColumnIndex(cursor, "address_latitude");
                int addressLongitudeColumn = CursorUtil.getColumnIndex(cursor, "address_longitude");
                int addressTextColumn = CursorUtil.getColumnIndex(cursor, "address_text");
                int timeslotFromColumn = CursorUtil.getColumnIndex(cursor, "timeslot_from");
                int timeslotToColumn = CursorUtil.getColumnIndex(cursor, "timeslot_to");
                int photoUriColumn = CursorUtil.getColumnIndex(cursor, "photo_uri");
                int photoIsSentColumn = CursorUtil.getColumnIndex(cursor, "photo_isSent");
                // Both maps are keyed by task id. The box map starts with an empty list per id and
                // the memo map with a null value, and the DAO loaders are then given these entries
                // to fill.
                LongSparseArray<ArrayList<BoxDb>> taskIdToBoxesMap = new LongSparseArray<>();
                LongSparseArray<MemoDb> taskIdToMemoMap = new LongSparseArray<>();
                // Collect task ids so that boxes and memos can be loaded in bulk
                while (cursor.moveToNext()) {
                    long taskId = cursor.getLong(idColumn);
                    // An id seen on several rows keeps its first list instead of getting a new
                    // one: two rows with id 7 share one list.
                    if (taskIdToBoxesMap.get(taskId, null) == null) {
                        taskIdToBoxesMap.put(taskId, new ArrayList<>());
                    }
                    // Putting null only registers the id as a key, and repeating it for a
                    // duplicate id changes nothing.
                    taskIdToMemoMap.put(cursor.getLong(idColumn), null);
                }
                // Rewinds to before the first row, so the second loop's moveToNext lands on row 0
                // again.
                cursor.moveToPosition(-1);
                // Must run after the first pass has registered every id and before the second pass
                // reads the filled maps.
                flexDaoImpl.loadBoxesInto(taskIdToBoxesMap);
                flexDaoImpl.loadMemosInto(taskIdToMemoMap);
                // getCount sizes the list for exactly one TaskDb per row, and an empty result
                // gives an empty list.
                List<TaskDb> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(idColumn);
                    String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                    long orderId = cursor.getLong(orderIdColumn);
                    String phone = cursor.isNull(phoneColumn) ? null : cursor.getString(phoneColumn);
                    String comment = cursor.isNull(commentColumn) ? null : cursor.getString(commentColumn);
                    int sortNum = cursor.getInt(sortNumColumn);
                    // State and type strings are turned into their enums by static converters on
                    // FlexDaoImpl.
                    TaskStateDb state = FlexDaoImpl.toTaskStateDb(cursor.getString(stateColumn));
                    int distance = cursor.getInt(distanceColumn);
                    LocalDateTime offerTimelimit = RoomConverters.fromLongToLocalDateTime(cursor.getLong(offerTimelimitColumn));
                    int stateAllottedTime = cursor.getInt(stateAllottedTimeColumn);
                    TaskTypeDb type = FlexDaoImpl.toTaskTypeDb(cursor.getString(typeColumn));
                    String completeTime = cursor.isNull(completeTimeColumn) ? null : cursor.getString(completeTimeColumn);
                    // SQLite has no boolean type: 0 reads as false, and any other integer, such as
                    // 1, reads as true.
                    boolean routeCalculating = cursor.getInt(routeCalculatingColumn) != 0;
                    boolean memoAvailable = cursor.getInt(memoAvailableColumn) != 0;
                    String price = cursor.isNull(priceColumn) ? null : cursor.getString(priceColumn);
                    boolean isActive = cursor.getInt(isActiveColumn) != 0;
                    // The raw cancelReasons text, or null when the column is NULL, is parsed into
                    // a list by TaskCancellationReasonsParser.
                    List<TaskCancellationReasonsDbModel> cancelReasons = TaskCancellationReasonsParser.parseCancellationReasons(cursor.isNull(cancelReasonsColumn) ? null : cursor.getString(cancelReasonsColumn));
                    // The address is always built, even when all three address columns are NULL.
                    AddressDb address = new AddressDb(cursor.getDouble(addressLatitudeColumn), cursor.getDouble(addressLongitudeColumn), cursor.isNull(addressTextColumn) ? null : cursor.getString(addressTextColumn));
                    TimeslotDb timeslotDb;
                    // The timeslot is omitted only when both ends are NULL; if either end has a
                    // value, a TimeslotDb is built from both columns.
                    if (cursor.isNull(timeslotFromColumn) && cursor.isNull(timeslotToColumn)) {
                        timeslotDb = null;
                    } else {
                        timeslotDb = new TimeslotDb(RoomConverters.fromLongToLocalDateTime(cursor.getLong(timeslotFromColumn)), RoomConverters.fromLongToLocalDateTime(cursor.getLong(timeslotToColumn)));
                    }
                    String photoUri;
                    if (cursor.isNull(photoUriColumn)) {
                        photoUri = null;
                    } else {
                        photoUri = cursor.getString(photoUriColumn);
                    }
                    boolean photoIsSent;
                    if (cursor.getInt(photoIsSentColumn) != 0) {
                        photoIsSent = true;
                    } else {
                        photoIsSent = false;
                    }
                    // Photo info is always present; without a URI it still carries a null uri and
                    // the sent flag.
                    PhotoInfoDb photoInfoDb = new PhotoInfoDb(photoUri, photoIsSent);
                    // A missing map entry falls back to a fresh empty list, so TaskDb never
                    // receives null boxes.
                    ArrayList<BoxDb> boxes = taskIdToBoxesMap.get(cursor.getLong(idColumn), null);
                    if (boxes == null) {
                        boxes = new ArrayList<>();
                    }
                    // The memo stays null when the loader supplied none for this task.
                    MemoDb memoDb = taskIdToMemoMap.get(cursor.getLong(idColumn), null);
                    TaskDb task = new TaskDb(id, address, name, orderId, phone, comment, sortNum, state, distance, offerTimelimit, timeslotDb, type, completeTime, boxes, photoInfoDb, routeCalculating, memoDb, stateAllottedTime, memoAvailable, price, isActive, cancelReasons);
                    arrayList.add(task);
                }
                // Marks the transaction for commit; this is reached only after every row has been
                // mapped without throwing.
                database.setTransactionSuccessful();
                if (span != null) {
                    span.setStatus(SpanStatus.OK);
                }
                return arrayList;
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
            // Runs on success and failure alike, ending the transaction and finishing the span
            // exactly once.
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }
}
