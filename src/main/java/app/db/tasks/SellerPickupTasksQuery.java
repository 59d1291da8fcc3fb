/*
 * Loads seller pickup tasks with their memos and seller cargo in one transaction, mapping each row
 * to a SellerPickupTaskDb. The cursor is walked twice. The first pass registers an empty memo list
 * and an empty cargo list for each task id in column 0, and fetchMemos and fetchSellerCargo then
 * receive those maps. The second pass builds each task from fixed column positions and attaches
 * the lists for its id. The transaction keeps the tasks and both relation loads on the same data.
 */
package app.db.tasks;

import android.database.Cursor;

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
import ru.renlero.flex.common.data.dbmodel.RecipientDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoDb;
import ru.renlero.flex.common.data.dbmodel.seller.SellerPickupTaskDb;

public final class SellerPickupTasksQuery implements Callable<List<SellerPickupTaskDb>> {
    public final TasksDaoImpl tasksDao;

    public final RoomSQLiteQuery query;

    public SellerPickupTasksQuery(TasksDaoImpl tasksDao, RoomSQLiteQuery query) {
        this.tasksDao = tasksDao;
        this.query = query;
    }

    @Override
    public List<SellerPickupTaskDb> call() throws Exception {
        // The query is traced as a child of the current Sentry span, if any
        ISpan span = Sentry.getSpan();
        ISpan _db_span = null;
        if (span != null) {
            _db_span = span.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        }
        // The transaction covers the task query and both relation fetches, and it commits only if
        // setTransactionSuccessful is reached.
        tasksDao.database.beginTransaction();
        List<SellerPickupTaskDb> _result;
        try {
            Cursor cursor = androidx.room.util.DBUtil.query(tasksDao.database, this.query, true);
            try {
                // Empty relation lists per task id, filled in bulk before the rows are read
                androidx.collection.LongSparseArray<ArrayList<MemoDb>> collection__tmpMemosByTaskId = new androidx.collection.LongSparseArray<>();
                androidx.collection.LongSparseArray<ArrayList<SellerCargoDb>> collection__tmpCargoByTaskId = new androidx.collection.LongSparseArray<>();
                while(cursor.moveToNext()) {
                    // Column 0 holds the task id that keys both maps.
                    long key = cursor.getLong(0);
                    if (collection__tmpMemosByTaskId.get(key, null) == null) {
                        collection__tmpMemosByTaskId.put(key, new ArrayList<>());
                    }
                    // This re-reads the same column, so both maps always end up with the same set
                    // of keys.
                    key = cursor.getLong(0);
                    if (collection__tmpCargoByTaskId.get(key, null) == null) {
                        collection__tmpCargoByTaskId.put(key, new ArrayList<>());
                    }
                }

                // Rewinds so the mapping loop starts again at the first row.
                cursor.moveToPosition(-1);
                // Each fetch runs once for all collected ids rather than once per task, and it
                // must run before the second pass reads the lists.
                tasksDao.fetchMemos(collection__tmpMemosByTaskId);
                tasksDao.fetchSellerCargo(collection__tmpCargoByTaskId);
                // The list is presized to the row count, because each row becomes exactly one
                // task.
                _result = new ArrayList<>(cursor.getCount());
                while(cursor.moveToNext()) {
                    // Columns are read by position, not by name, so the query must select this
                    // exact layout: 0 id, 1 comment, 2 sort order, 3 state, 4 type, 5 to 8 reject
                    // fields, 9 to 11 address, 12 and 13 interval, 14 to 16 recipient.
                    long _tmpId = cursor.getLong(0);
                    String _tmpComment;
                    if (cursor.isNull(1)) {
                        _tmpComment = null;
                    } else {
                        _tmpComment = cursor.getString(1);
                    }

                    int _tmpSortOrder = cursor.getInt(2);
                    // The state and type text go through TasksDaoImpl converters that take the DAO
                    // instance as their first argument.
                    TaskStateDb _tmpState = TasksDaoImpl.stringToTaskState(tasksDao, cursor.getString(3));
                    TaskTypeDb _tmpType = TasksDaoImpl.stringToTaskType(tasksDao, cursor.getString(4));
                    String _tmpRejectComment;
                    if (cursor.isNull(5)) {
                        _tmpRejectComment = null;
                    } else {
                        _tmpRejectComment = cursor.getString(5);
                    }

                    boolean _tmpMustSendReject = cursor.getInt(6) != 0;
                    boolean _tmpRejectRequired = cursor.getInt(7) != 0;
                    boolean _tmpWithRejectBtn = cursor.getInt(8) != 0;
                    double _tmpLatitude = cursor.getDouble(9);
                    double _tmpLongitude = cursor.getDouble(10);
                    String _tmpText;
                    if (cursor.isNull(11)) {
                        _tmpText = null;
                    } else {
                        _tmpText = cursor.getString(11);
                    }

                    // The address is built for every row, so a task never carries a null
                    // AddressDb, even when its text column is NULL.
                    AddressDb _tmpAddress = new AddressDb(_tmpLatitude, _tmpLongitude, _tmpText);
                    // Both interval bounds are stored as longs and converted through
                    // RoomConverters; a TimeRangeDb is built for every task.
                    LocalDateTime _tmpCanStartAt = RoomConverters.fromLongToLocalDateTime(cursor.getLong(12));
                    LocalDateTime _tmpMustCompleteAt = RoomConverters.fromLongToLocalDateTime(cursor.getLong(13));
                    TimeRangeDb _tmpInterval = new TimeRangeDb(_tmpCanStartAt, _tmpMustCompleteAt);
                    String _tmpRecipientName;
                    if (cursor.isNull(14)) {
                        _tmpRecipientName = null;
                    } else {
                        _tmpRecipientName = cursor.getString(14);
                    }

                    String _tmpRecipientPhone;
                    if (cursor.isNull(15)) {
                        _tmpRecipientPhone = null;
                    } else {
                        _tmpRecipientPhone = cursor.getString(15);
                    }

                    boolean _tmpOnlyPersonallyForRecipient = cursor.getInt(16) != 0;
                    RecipientDb _tmpRecipient = new RecipientDb(_tmpRecipientName, _tmpRecipientPhone, _tmpOnlyPersonallyForRecipient);
                    // The id is read again from column 0 to find this task's lists; a missing
                    // entry falls back to a new empty list.
                    List<MemoDb> _tmpMemoDbCollection = collection__tmpMemosByTaskId.get(cursor.getLong(0), null);
                    if (_tmpMemoDbCollection == null) {
                        _tmpMemoDbCollection = new ArrayList<>();
                    }

                    List<SellerCargoDb> _tmpSellerCargoDbCollection = collection__tmpCargoByTaskId.get(cursor.getLong(0), null);
                    if (_tmpSellerCargoDbCollection == null) {
                        _tmpSellerCargoDbCollection = new ArrayList<>();
                    }

                    SellerPickupTaskDb item = new SellerPickupTaskDb(_tmpAddress, _tmpInterval, _tmpComment, _tmpId, _tmpMemoDbCollection, _tmpRecipient, _tmpSortOrder, _tmpState, _tmpType, _tmpRejectComment, _tmpMustSendReject, _tmpRejectRequired, _tmpWithRejectBtn, _tmpSellerCargoDbCollection);
                    _result.add(item);
                }

                // This is reached only after every row is mapped; any exception before it leaves
                // the transaction to roll back.
                tasksDao.database.setTransactionSuccessful();
                if (_db_span != null) {
                    _db_span.setStatus(SpanStatus.OK);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception throwable) {
            if (_db_span != null) {
                _db_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _db_span.setThrowable(throwable);
            }

            // The original exception is rethrown after the span records it.
            throw throwable;
        } finally {
            // Ends the transaction whether or not it was marked successful, rolling back on
            // failure, then finishes the span.
            tasksDao.database.endTransaction();
            if (_db_span != null) {
                _db_span.finish();
            }

        }
        return _result;
    }

    @Override
    public final void finalize() {
        // Returns the query object to Room's pool when this Callable is garbage collected.
        query.release();
    }
}
