/*
 * Loads one task by running a prepared query and mapping its first row into a TaskDb, together
 * with that task's boxes and memo. Columns are located by name, so a missing column fails the call
 * at once. The cursor is read twice. The first pass records every task id as a key in two sparse
 * maps, the DAO fills those maps with related boxes and memos, and the second read maps the first
 * row using them. The whole sequence runs in one transaction and, when a Sentry span is active, in
 * a child span that records the outcome. A result with no rows throws EmptyResultSetException, and
 * the prepared statement is released on finalization.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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

public final class TaskQuery implements Callable<TaskDb> {
    /**
     * Supplies the database, the state and type converters, and the loaders that fill the box and
     * memo maps.
     */
    public final FlexDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public TaskQuery(FlexDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.statement = query;
    }

    @Override
    public final TaskDb call() throws Exception {
        ISpan span;
        ISpan parentSpan = Sentry.getSpan();
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao");
        } else {
            span = null;
        }
        RoomDatabase d = this.dao.database;
        d.beginTransaction();
        try {
            Cursor _cursor = androidx.room.util.DBUtil.query(d, this.statement, true);
            try {
                // getColumnIndexOrThrow throws if the SELECT lacks a column, so renaming a column
                // in the query must be matched here.
                int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfOrderId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
                int _cursorIndexOfPhone = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                int _cursorIndexOfComment = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                int _cursorIndexOfSortNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
                int _cursorIndexOfState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "state");
                int _cursorIndexOfDistance = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
                int _cursorIndexOfOfferTimelimit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerTimelimit");
                int _cursorIndexOfStateAllottedTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stateAllottedTime");
                int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                int _cursorIndexOfCompleteTime = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
                int _cursorIndexOfRouteCalculating = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "routeCalculating");
                int _cursorIndexOfMemoAvailable = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "memoAvailable");
                int _cursorIndexOfPrice = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "price");
                int _cursorIndexOfIsActive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
                int _cursorIndexOfCancelReasons = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cancelReasons");
                int _cursorIndexOfAddressLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_latitude");
                int _cursorIndexOfAddressLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_longitude");
                int _cursorIndexOfAddressText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "address_text");
                int _cursorIndexOfTimeslotFrom = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeslot_from");
                int _cursorIndexOfTimeslotTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timeslot_to");
                int _cursorIndexOfPhotoUri = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_uri");
                int _cursorIndexOfPhotoIsSent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "photo_isSent");
                TaskDb taskDb = null;
                // Both maps are keyed by task id; box lists start empty and memo values start as
                // null before the DAO loaders run.
                androidx.collection.LongSparseArray<ArrayList<BoxDb>> boxMap = new androidx.collection.LongSparseArray<>();
                androidx.collection.LongSparseArray<MemoDb> memoMap = new androidx.collection.LongSparseArray<>();
                // Collect the task ids first so boxes and memos can be loaded in bulk
                while (_cursor.moveToNext()) {
                    long key = _cursor.getLong(_cursorIndexOfId);
                    // A task id seen twice keeps its first list instead of getting a new one.
                    if (((ArrayList) boxMap.get(key, null)) == null) {
                        boxMap.put(key, new ArrayList());
                    }
                    // An id whose memo is still null after loading gives the task a null memo.
                    memoMap.put(_cursor.getLong(_cursorIndexOfId), null);
                }
                // Rewinds after the id pass so the rows can be read again.
                _cursor.moveToPosition(-1);
                // Related rows are loaded after all ids are known and before any TaskDb is built,
                // inside the same transaction as the main read.
                this.dao.loadBoxesInto(boxMap);
                this.dao.loadMemosInto(memoMap);
                // Only the first row becomes the result, even though the id pass walked every row.
                if (_cursor.moveToFirst()) {
                    long id = _cursor.getLong(_cursorIndexOfId);
                    String name = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                    long orderId = _cursor.getLong(_cursorIndexOfOrderId);
                    String phone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
                    String comment = _cursor.isNull(_cursorIndexOfComment) ? null : _cursor.getString(_cursorIndexOfComment);
                    int sortNum = _cursor.getInt(_cursorIndexOfSortNum);
                    TaskStateDb taskStateDb = FlexDaoImpl.toTaskStateDb(_cursor.getString(_cursorIndexOfState));
                    int distance = _cursor.getInt(_cursorIndexOfDistance);
                    // The time limit is read as a long and converted without a null check.
                    LocalDateTime offerTimelimit = RoomConverters.fromLongToLocalDateTime(_cursor.getLong(_cursorIndexOfOfferTimelimit));
                    int stateAllottedTime = _cursor.getInt(_cursorIndexOfStateAllottedTime);
                    TaskTypeDb taskTypeDb = FlexDaoImpl.toTaskTypeDb(_cursor.getString(_cursorIndexOfType));
                    String completeTime = _cursor.isNull(_cursorIndexOfCompleteTime) ? null : _cursor.getString(_cursorIndexOfCompleteTime);
                    boolean routeCalculating;
                    // Any nonzero integer counts as true; for example 2 gives true and 0 gives
                    // false.
                    if (_cursor.getInt(_cursorIndexOfRouteCalculating) != 0) {
                        routeCalculating = true;
                    } else {
                        routeCalculating = false;
                    }
                    boolean memoAvailable;
                    if (_cursor.getInt(_cursorIndexOfMemoAvailable) != 0) {
                        memoAvailable = true;
                    } else {
                        memoAvailable = false;
                    }
                    String price = _cursor.isNull(_cursorIndexOfPrice) ? null : _cursor.getString(_cursorIndexOfPrice);
                    boolean isActive;
                    if (_cursor.getInt(_cursorIndexOfIsActive) != 0) {
                        isActive = true;
                    } else {
                        isActive = false;
                    }
                    // Cancellation reasons are stored as one string and parsed into a list; a NULL
                    // column passes null to the parser.
                    List<TaskCancellationReasonsDbModel> parseCancellationReasons = TaskCancellationReasonsParser.parseCancellationReasons(_cursor.isNull(_cursorIndexOfCancelReasons) ? null : _cursor.getString(_cursorIndexOfCancelReasons));
                    AddressDb addressDb = new AddressDb(_cursor.getDouble(_cursorIndexOfAddressLatitude), _cursor.getDouble(_cursorIndexOfAddressLongitude), _cursor.isNull(_cursorIndexOfAddressText) ? null : _cursor.getString(_cursorIndexOfAddressText));
                    TimeslotDb timeslotDb;
                    // The timeslot is null only when both of its columns are NULL; if either one
                    // holds a value, a TimeslotDb is built.
                    if (_cursor.isNull(_cursorIndexOfTimeslotFrom) && _cursor.isNull(_cursorIndexOfTimeslotTo)) {
                        timeslotDb = null;
                    } else {
                        timeslotDb = new TimeslotDb(RoomConverters.fromLongToLocalDateTime(_cursor.getLong(_cursorIndexOfTimeslotFrom)), RoomConverters.fromLongToLocalDateTime(_cursor.getLong(_cursorIndexOfTimeslotTo)));
                    }
                    String photoUri = _cursor.isNull(_cursorIndexOfPhotoUri) ? null : _cursor.getString(_cursorIndexOfPhotoUri);
                    boolean photoIsSent = _cursor.getInt(_cursorIndexOfPhotoIsSent) != 0;
                    // A PhotoInfoDb is built even when the uri is null, so the task never has a
                    // null photo info.
                    PhotoInfoDb photoInfoDb = new PhotoInfoDb(photoUri, photoIsSent);
                    // Falling back to an empty list keeps the task's box list non-null even if its
                    // id has no entry.
                    ArrayList arrayList = (ArrayList) boxMap.get(_cursor.getLong(_cursorIndexOfId), null);
                    if (arrayList == null) {
                        arrayList = new ArrayList();
                    }
                    taskDb = new TaskDb(id, addressDb, name, orderId, phone, comment, sortNum, taskStateDb, distance, offerTimelimit, timeslotDb, taskTypeDb, completeTime, arrayList, photoInfoDb, routeCalculating, memoMap.get(_cursor.getLong(_cursorIndexOfId), null), stateAllottedTime, memoAvailable, price, isActive, parseCancellationReasons);
                }
                // taskDb stays null only when the cursor had no rows, which leads to the
                // empty-result exception instead of a commit.
                if (taskDb != null) {
                    d.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                    return taskDb;
                }
                // The message carries the SQL text; the cursor is closed and the transaction ended
                // without a commit before the exception leaves the method.
                throw new EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
            } finally {
                _cursor.close();
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            d.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    @Override
    public final void finalize() {
        // Releases the prepared statement once this Callable is finalized; call must not run after
        // that.
        this.statement.release();
    }
}
