/*
 * Loads one client return task together with its memos and items, all inside one transaction. The
 * cursor is read twice. The first pass gathers task ids from column 0 into two LongSparseArray
 * maps of empty lists, and dao.loadMemosByTaskIds and dao.fillClientReturnItems then fill those
 * lists. The second pass maps the first row into a ClientReturnTaskDb using those lists. If there
 * is no row, it throws EmptyResultSetException. A Sentry child span wraps the work when a span is
 * active, and finalize releases the statement.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EmptyResultSetException;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.AddressDb;
import ru.renlero.flex.common.data.dbmodel.MemoDb;
import ru.renlero.flex.common.data.dbmodel.RecipientDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnItemDb;
import ru.renlero.flex.common.data.dbmodel.clientreturn.ClientReturnTaskDb;

public final class ClientReturnTaskQuery implements Callable<ClientReturnTaskDb> {
    public final TasksDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final ClientReturnTaskDb call() throws Exception {
        RoomSQLiteQuery _statement = this.statement;
        ISpan _sentryParentSpan = Sentry.getSpan();
        // Starts null so that an empty cursor reaches the empty-result check below.
        ClientReturnTaskDb _result = null;
        ISpan _sentrySpan;
        if (_sentryParentSpan != null) {
            // Created only when a Sentry span is already active; a null span means every later
            // span call is skipped.
            _sentrySpan = _sentryParentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            _sentrySpan = null;
        }
        RoomDatabase __db = this.dao.database;
        // The related-row loads run inside this same transaction, so the task, its memos and its
        // items come from one consistent read.
        __db.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(__db, _statement, true);
            try {
                LongSparseArray<ArrayList<MemoDb>> _collectionMemo = new LongSparseArray<>();
                LongSparseArray<ArrayList<ClientReturnItemDb>> _collectionClientReturnItems = new LongSparseArray<>();
                // Prepare an empty list per task id so related rows can be loaded in bulk
                while (_cursor.moveToNext()) {
                    // Column 0 is the task id and keys both maps; a repeated id, such as two rows
                    // with id 7, keeps the first list because the null check skips the put.
                    long _memoKey = _cursor.getLong(0);
                    if (_collectionMemo.get(_memoKey, null) == null) {
                        _collectionMemo.put(_memoKey, new ArrayList<>());
                    }
                    long _itemsKey = _cursor.getLong(0);
                    if (_collectionClientReturnItems.get(_itemsKey, null) == null) {
                        _collectionClientReturnItems.put(_itemsKey, new ArrayList<>());
                    }
                }
                // Rewinds after the first pass, although the mapping step below repositions with
                // moveToFirst anyway.
                _cursor.moveToPosition(-1);
                // The lists taken from the maps later hold whatever these two calls put in them,
                // so both calls must run before any row is mapped.
                this.dao.loadMemosByTaskIds(_collectionMemo);
                this.dao.fillClientReturnItems(_collectionClientReturnItems);
                // Only the first row becomes the result; any further rows only added keys for the
                // related loads.
                if (_cursor.moveToFirst()) {
                    long _tmpId = _cursor.getLong(0);
                    String _tmpDescription = _cursor.isNull(1) ? null : _cursor.getString(1);
                    int _tmpSortPriority = _cursor.getInt(2);
                    // State and type text are converted through the DAO's helpers, and both
                    // columns are read without a null check.
                    TaskStateDb _tmpState = TasksDaoImpl.stringToTaskState(this.dao, _cursor.getString(3));
                    TaskTypeDb _tmpTaskType = TasksDaoImpl.stringToTaskType(this.dao, _cursor.getString(4));
                    boolean _tmpIsTimeReassigned = _cursor.getInt(5) != 0;
                    String _tmpCompleteTime = _cursor.isNull(6) ? null : _cursor.getString(6);
                    boolean _tmpLocalFullInfoFetched = _cursor.getInt(7) != 0;
                    boolean _tmpLocalIsSynced = _cursor.getInt(8) != 0;
                    boolean _tmpIsPrevious = _cursor.getInt(9) != 0;
                    boolean _tmpShowExpandedHint = _cursor.getInt(10) != 0;
                    // Columns 11 to 13 form the address, and columns 14 and 15 hold the time range
                    // as longs that RoomConverters turns into LocalDateTime.
                    double _tmpAddressLat = _cursor.getDouble(11);
                    double _tmpAddressLon = _cursor.getDouble(12);
                    String _tmpAddressLanguageCode = _cursor.isNull(13) ? null : _cursor.getString(13);
                    AddressDb _tmpAddress = new AddressDb(_tmpAddressLat, _tmpAddressLon, _tmpAddressLanguageCode);
                    LocalDateTime _tmpFrom = RoomConverters.fromLongToLocalDateTime(_cursor.getLong(14));
                    LocalDateTime _tmpTo = RoomConverters.fromLongToLocalDateTime(_cursor.getLong(15));
                    TimeRangeDb _tmpTimeRange = new TimeRangeDb(_tmpFrom, _tmpTo);
                    String _tmpName = _cursor.isNull(16) ? null : _cursor.getString(16);
                    String _tmpPhone = _cursor.isNull(17) ? null : _cursor.getString(17);
                    boolean _tmpIsCallProhibited = _cursor.getInt(18) != 0;
                    RecipientDb _tmpRecipient = new RecipientDb(_tmpName, _tmpPhone, _tmpIsCallProhibited);
                    // Falls back to an empty list if the id has no entry, so the task never holds
                    // a null memo or item list.
                    ArrayList<MemoDb> _tmpMemosCollection = _collectionMemo.get(_cursor.getLong(0), null);
                    if (_tmpMemosCollection == null) {
                        _tmpMemosCollection = new ArrayList<>();
                    }
                    ArrayList<ClientReturnItemDb> _tmpClientReturnItemsCollection = _collectionClientReturnItems.get(_cursor.getLong(0), null);
                    if (_tmpClientReturnItemsCollection == null) {
                        _tmpClientReturnItemsCollection = new ArrayList<>();
                    }
                    // The constructor takes values in its own order, not column order, so check
                    // each position when adding a field.
                    _result = new ClientReturnTaskDb(_tmpAddress, _tmpTimeRange, _tmpDescription, _tmpId, _tmpMemosCollection,
                            _tmpClientReturnItemsCollection, _tmpRecipient, _tmpSortPriority, _tmpState, _tmpTaskType,
                            _tmpCompleteTime, _tmpIsTimeReassigned, _tmpLocalFullInfoFetched, _tmpLocalIsSynced,
                            _tmpIsPrevious, _tmpShowExpandedHint);
                }
                // An empty cursor throws rather than returning null, and the transaction ends
                // without setTransactionSuccessful.
                if (_result == null) {
                    throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                }
                __db.setTransactionSuccessful();
                if (_sentrySpan != null) {
                    _sentrySpan.setStatus(SpanStatus.OK);
                }
            } finally {
                _cursor.close();
            }
        } catch (Exception throwable) {
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentrySpan.setThrowable(throwable);
            }
            // The span records the failure, and then the original exception propagates unchanged.
            throw throwable;
        } finally {
            // Runs on every path, ending the transaction and then closing the span.
            __db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
        return _result;
    }

    public ClientReturnTaskQuery(TasksDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
