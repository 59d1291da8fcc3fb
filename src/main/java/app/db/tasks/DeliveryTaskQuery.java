/*
 * Loads at most one delivery task, with its memos and orders, inside a single transaction. A first
 * pass collects the task ids in column 0 as keys of two LongSparseArray maps of empty lists.
 * dao.loadMemosByTaskIds and dao.loadOrdersByTaskIds fill those lists, and the first row is then
 * mapped to a DeliveryTaskDb. Unlike ClientReturnTaskQuery, it returns null when no row matches
 * instead of throwing. A Sentry child span wraps the work when a span is active, and finalize
 * releases the statement.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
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
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb;
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryOrderDb;
import ru.renlero.flex.common.data.dbmodel.delivery.DeliveryTaskDb;

public final class DeliveryTaskQuery implements Callable<DeliveryTaskDb> {
    public final TasksDaoImpl dao;
    public final RoomSQLiteQuery statement;

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final DeliveryTaskDb call() throws Exception {
        ISpan _sentrySpan;
        ISpan _sentryParentSpan = Sentry.getSpan();
        // A child span exists only when a Sentry span is active; a null span skips every later
        // span call.
        if (_sentryParentSpan != null) {
            _sentrySpan = _sentryParentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            _sentrySpan = null;
        }
        RoomDatabase __db = this.dao.database;
        // The reads run in a transaction, so the task row and its related memos and orders reflect
        // one state of the database.
        __db.beginTransaction();
        DeliveryTaskDb _result;
        try {
            Cursor _cursor = DBUtil.query(__db, this.statement, true);
            try {
                LongSparseArray<ArrayList<MemoDb>> _collectionMemo = new LongSparseArray<>();
                LongSparseArray<ArrayList<DeliveryOrderDb>> _collectionOrders = new LongSparseArray<>();
                // Prepare an empty list per task id so related rows can be loaded in bulk
                while (_cursor.moveToNext()) {
                    // Column 0 holds the task id; the null check gives each distinct id exactly
                    // one list, so duplicate rows share that list.
                    long _memoKey = _cursor.getLong(0);
                    if (_collectionMemo.get(_memoKey, null) == null) {
                        _collectionMemo.put(_memoKey, new ArrayList<>());
                    }
                    long _ordersKey = _cursor.getLong(0);
                    if (_collectionOrders.get(_ordersKey, null) == null) {
                        _collectionOrders.put(_ordersKey, new ArrayList<>());
                    }
                }
                // Rewinds after the key pass, although moveToFirst below repositions on its own.
                _cursor.moveToPosition(-1);
                // Both loads must finish before mapping, since the result takes the list objects
                // from these maps.
                this.dao.loadMemosByTaskIds(_collectionMemo);
                this.dao.loadOrdersByTaskIds(_collectionOrders);
                // Only the first row is mapped; any further rows only contributed keys for the
                // related loads.
                if (_cursor.moveToFirst()) {
                    // Values are read by fixed column position, so the query must select the
                    // columns in exactly this order.
                    long _tmpId = _cursor.getLong(0);
                    String _tmpTitle = _cursor.isNull(1) ? null : _cursor.getString(1);
                    // Integer flags become booleans: 0 is false and any other value is true.
                    boolean _tmpHasMarketplacesOrders = _cursor.getInt(2) != 0;
                    boolean _tmpIsCanceled = _cursor.getInt(3) != 0;
                    int _tmpTaskNumber = _cursor.getInt(4);
                    // Task state and type strings are converted through the DAO, and neither
                    // column is null-checked here.
                    TaskStateDb _tmpState = TasksDaoImpl.stringToTaskState(this.dao, _cursor.getString(5));
                    boolean _tmpIsHighPriority = _cursor.getInt(6) != 0;
                    boolean _tmpBatchMode = _cursor.getInt(7) != 0;
                    boolean _tmpIsRegistered = _cursor.getInt(8) != 0;
                    TaskTypeDb _tmpTaskType = TasksDaoImpl.stringToTaskType(this.dao, _cursor.getString(9));
                    boolean _tmpIsConfirmedOptimized = _cursor.getInt(10) != 0;
                    boolean _tmpIsAvailableForOptimization = _cursor.getInt(11) != 0;
                    // The warehouse address, number and id may each be null.
                    String _tmpWarehouseAddress = _cursor.isNull(12) ? null : _cursor.getString(12);
                    String _tmpWarehouseNumber = _cursor.isNull(13) ? null : _cursor.getString(13);
                    String _tmpWarehouseId = _cursor.isNull(14) ? null : _cursor.getString(14);
                    boolean _tmpIsUnderground = _cursor.getInt(15) != 0;
                    boolean _tmpIsLift = _cursor.getInt(16) != 0;
                    boolean _tmpIsPvzToHome = _cursor.getInt(17) != 0;
                    boolean _tmpHasRefusedDeliveryLiability = _cursor.getInt(18) != 0;
                    boolean _tmpIsPriceUpdatedByOptimization = _cursor.getInt(19) != 0;
                    // Address coordinates are read as doubles, and columns 23 and 24 hold the time
                    // range as longs for RoomConverters.
                    double _tmpAddressLat = _cursor.getDouble(20);
                    double _tmpAddressLon = _cursor.getDouble(21);
                    String _tmpAddressLanguageCode = _cursor.isNull(22) ? null : _cursor.getString(22);
                    AddressDb _tmpAddress = new AddressDb(_tmpAddressLat, _tmpAddressLon, _tmpAddressLanguageCode);
                    LocalDateTime _tmpStart = RoomConverters.fromLongToLocalDateTime(_cursor.getLong(23));
                    LocalDateTime _tmpFinish = RoomConverters.fromLongToLocalDateTime(_cursor.getLong(24));
                    TimeRangeDb _tmpTimeRange = new TimeRangeDb(_tmpStart, _tmpFinish);
                    String _tmpRecipientFirstName = _cursor.isNull(25) ? null : _cursor.getString(25);
                    String _tmpRecipientLastName = _cursor.isNull(26) ? null : _cursor.getString(26);
                    boolean _tmpIsVip = _cursor.getInt(27) != 0;
                    RecipientDb _tmpRecipient = new RecipientDb(_tmpRecipientFirstName, _tmpRecipientLastName, _tmpIsVip);
                    ArrivalTimeRequestDb _tmpArrivalTimeRequestDb;
                    // Arrival data becomes null only when columns 28, 29 and 30 are all null; any
                    // single non-null column, for instance a feedback value alone, causes the
                    // object to be built from all three.
                    if (_cursor.isNull(28) && _cursor.isNull(29) && _cursor.isNull(30)) {
                        _tmpArrivalTimeRequestDb = null;
                    } else {
                        ArrivalTimeRequestDb.Feedback _tmpFeedback = TasksDaoImpl.stringToFeedback(this.dao, _cursor.getString(28));
                        LocalDateTime _tmpArrivalStart = RoomConverters.fromLongToLocalDateTime(_cursor.getLong(29));
                        LocalDateTime _tmpArrivalFinish = RoomConverters.fromLongToLocalDateTime(_cursor.getLong(30));
                        TimeRangeDb _tmpArrivalPeriod = new TimeRangeDb(_tmpArrivalStart, _tmpArrivalFinish);
                        _tmpArrivalTimeRequestDb = new ArrivalTimeRequestDb(_tmpArrivalPeriod, _tmpFeedback);
                    }
                    // Falls back to an empty list when the id has no map entry, so the task never
                    // holds null lists.
                    ArrayList<MemoDb> _tmpMemosCollection = _collectionMemo.get(_cursor.getLong(0), null);
                    if (_tmpMemosCollection == null) {
                        _tmpMemosCollection = new ArrayList<>();
                    }
                    ArrayList<DeliveryOrderDb> _tmpOrdersCollection = _collectionOrders.get(_cursor.getLong(0), null);
                    if (_tmpOrdersCollection == null) {
                        _tmpOrdersCollection = new ArrayList<>();
                    }
                    // Constructor parameters follow their own order rather than column order, so
                    // match positions carefully when adding a field.
                    _result = new DeliveryTaskDb(_tmpAddress, _tmpTimeRange, _tmpTitle, _tmpId, _tmpHasMarketplacesOrders,
                            _tmpIsCanceled, _tmpMemosCollection, _tmpOrdersCollection, _tmpRecipient, _tmpTaskNumber,
                            _tmpState, _tmpWarehouseAddress, _tmpIsConfirmedOptimized, _tmpIsHighPriority,
                            _tmpIsRegistered, _tmpHasRefusedDeliveryLiability, _tmpBatchMode,
                            _tmpIsAvailableForOptimization, _tmpWarehouseNumber, _tmpWarehouseId, _tmpIsUnderground,
                            _tmpIsLift, _tmpIsPvzToHome, _tmpTaskType, _tmpArrivalTimeRequestDb,
                            _tmpIsPriceUpdatedByOptimization);
                } else {
                    // No row gives a null result, and the transaction is still marked successful.
                    _result = null;
                }
                __db.setTransactionSuccessful();
                if (_sentrySpan != null) {
                    _sentrySpan.setStatus(SpanStatus.OK);
                }
            } finally {
                _cursor.close();
            }
        } catch (Exception throwable) {
            // Failures mark the span INTERNAL_ERROR and attach the exception, which is then
            // rethrown unchanged.
            if (_sentrySpan != null) {
                _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
                _sentrySpan.setThrowable(throwable);
            }
            throw throwable;
        } finally {
            // Always ends the transaction, committing only if setTransactionSuccessful was
            // reached, and then finishes the span.
            __db.endTransaction();
            if (_sentrySpan != null) {
                _sentrySpan.finish();
            }
        }
        // May be null when the query matched no row.
        return _result;
    }

    public DeliveryTaskQuery(TasksDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
}
