/*
 * Loads at most one SellerPickupTaskDb from a prepared query, along with its memos and cargo,
 * inside a database transaction and an optional Sentry child span. call() makes two passes over
 * the cursor. The first pass collects each row's task id as a key in two LongSparseArrays, which
 * the DAO then fills with memos and cargo in bulk. The second pass builds the result from the
 * first row only. The transaction keeps the task row and its related rows consistent, and
 * finalize() releases the query.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.collection.LongSparseArray;
import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.AddressDb;
import ru.renlero.flex.common.data.dbmodel.MemoDb;
import ru.renlero.flex.common.data.dbmodel.RecipientDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.seller.SellerCargoDb;
import ru.renlero.flex.common.data.dbmodel.seller.SellerPickupTaskDb;

public final class SellerPickupTaskQuery implements Callable<SellerPickupTaskDb> {
  public SellerPickupTaskQuery(TasksDaoImpl tasksDao, RoomSQLiteQuery query) {
    this.tasksDao = tasksDao;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final SellerPickupTaskDb call() throws Exception {
    final RoomSQLiteQuery _statement = query;
    final io.sentry.ISpan _sentrySpan__db = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentrySpan__db_0;
    if (_sentrySpan__db != null) {
      _sentrySpan__db_0 = _sentrySpan__db.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
    } else {
      _sentrySpan__db_0 = null;
    }
    // The main read and both relation loads run inside this one transaction. endTransaction in the
    // outer finally commits only if setTransactionSuccessful was reached.
    tasksDao.__db.beginTransaction();
    try {
      // Column 0 must hold the task id, because both relation maps are keyed on it.
      final Cursor _cursor = DBUtil.query(tasksDao.__db, _statement, true);
      try {
        LongSparseArray<ArrayList<MemoDb>> _collectionMemos = new LongSparseArray<ArrayList<MemoDb>>();
        LongSparseArray<ArrayList<SellerCargoDb>> _collectionCargo = new LongSparseArray<ArrayList<SellerCargoDb>>();
        // Collect task ids so that memos and cargo can be loaded in bulk
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(0);
          // Each distinct id gets one empty list per relation, and a repeated id reuses the entry
          // already there.
          if (_collectionMemos.get(_tmpKey, null) == null) {
            _collectionMemos.put(_tmpKey, new ArrayList<MemoDb>());
          }
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(0);
          if (_collectionCargo.get(_tmpKey_1, null) == null) {
            _collectionCargo.put(_tmpKey_1, new ArrayList<SellerCargoDb>());
          }
        }
        // Resets the cursor after the key pass so it can be read again once the relations are
        // loaded.
        _cursor.moveToPosition(-1);
        // Both loads are handed the maps keyed by task id. The pass below reads memos and cargo
        // back from them using the row's id.
        tasksDao.loadMemosByTaskIds(_collectionMemos);
        tasksDao.loadSellerCargoByTaskIds(_collectionCargo);
        final SellerPickupTaskDb _result;
        // Only the first row becomes the result; any later rows only contributed keys. With no
        // rows the result is null, and it is returned rather than thrown.
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(0);
          final String _tmpWarehouseName;
          if (_cursor.isNull(1)) {
            _tmpWarehouseName = null;
          } else {
            _tmpWarehouseName = _cursor.getString(1);
          }
          final int _tmpSellerNumber;
          _tmpSellerNumber = _cursor.getInt(2);
          final TaskStateDb _tmpTaskState;
          // State and type are stored as text and decoded by the DAO's converters.
          _tmpTaskState = TasksDaoImpl.stringToTaskState(tasksDao, _cursor.getString(3));
          final TaskTypeDb _tmpType;
          _tmpType = TasksDaoImpl.stringToTaskType(tasksDao, _cursor.getString(4));
          final String _tmpRejectReasonRequest;
          if (_cursor.isNull(5)) {
            _tmpRejectReasonRequest = null;
          } else {
            _tmpRejectReasonRequest = _cursor.getString(5);
          }
          // Integer flags are true when nonzero, so 1 or 2 give true and 0 gives false.
          final boolean _tmpIsDetectedWarehouse;
          final int _tmp;
          _tmp = _cursor.getInt(6);
          _tmpIsDetectedWarehouse = _tmp != 0;
          final boolean _tmpIsReady;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(7);
          _tmpIsReady = _tmp_1 != 0;
          final boolean _tmpIsShipped;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(8);
          _tmpIsShipped = _tmp_2 != 0;
          // Columns 9 to 11 form the embedded warehouse address. Columns 12 and 13 form the time
          // range, stored as longs and converted to LocalDateTime by RoomConverters.
          final double _tmpWarehouseLongitude;
          _tmpWarehouseLongitude = _cursor.getDouble(9);
          final double _tmpWarehouseLatitude;
          _tmpWarehouseLatitude = _cursor.getDouble(10);
          final String _tmpWarehouseAddress;
          if (_cursor.isNull(11)) {
            _tmpWarehouseAddress = null;
          } else {
            _tmpWarehouseAddress = _cursor.getString(11);
          }
          final AddressDb _tmpWarehouse;
          _tmpWarehouse = new AddressDb(_tmpWarehouseLongitude, _tmpWarehouseLatitude, _tmpWarehouseAddress);
          final LocalDateTime _tmpFrom;
          _tmpFrom = RoomConverters.fromLongToLocalDateTime(_cursor.getLong(12));
          final LocalDateTime _tmpTill;
          _tmpTill = RoomConverters.fromLongToLocalDateTime(_cursor.getLong(13));
          final TimeRangeDb _tmpTime;
          _tmpTime = new TimeRangeDb(_tmpFrom, _tmpTill);
          final String _tmpPhone;
          if (_cursor.isNull(14)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(14);
          }
          final String _tmpName;
          if (_cursor.isNull(15)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(15);
          }
          final boolean _tmpMustBeAccompanied;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(16);
          _tmpMustBeAccompanied = _tmp_3 != 0;
          final RecipientDb _tmpRecipient;
          _tmpRecipient = new RecipientDb(_tmpPhone, _tmpName, _tmpMustBeAccompanied);
          final ArrayList<MemoDb> _tmpMemos;
          final long _tmpKey_2;
          _tmpKey_2 = _cursor.getLong(0);
          final ArrayList<MemoDb> _tmp_4;
          // A task id missing from the map gets a fresh empty list, so memos and cargo are never
          // null.
          _tmp_4 = _collectionMemos.get(_tmpKey_2, null);
          if (_tmp_4 != null) {
            _tmpMemos = _tmp_4;
          } else {
            _tmpMemos = new ArrayList<MemoDb>();
          }
          final ArrayList<SellerCargoDb> _tmpCargo;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(0);
          final ArrayList<SellerCargoDb> _tmp_5;
          _tmp_5 = _collectionCargo.get(_tmpKey_3, null);
          if (_tmp_5 != null) {
            _tmpCargo = _tmp_5;
          } else {
            _tmpCargo = new ArrayList<SellerCargoDb>();
          }
          _result = new SellerPickupTaskDb(_tmpWarehouse, _tmpTime, _tmpWarehouseName, _tmpId, _tmpMemos, _tmpRecipient, _tmpSellerNumber, _tmpTaskState, _tmpType, _tmpRejectReasonRequest, _tmpIsDetectedWarehouse, _tmpIsReady, _tmpIsShipped, _tmpCargo);
        } else {
          _result = null;
        }
        // Marks the transaction for commit, which happens only after the full result has been
        // built.
        tasksDao.__db.setTransactionSuccessful();
        if (_sentrySpan__db_0 != null) {
          _sentrySpan__db_0.setStatus(io.sentry.SpanStatus.OK);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    } catch (Exception e) {
      if (_sentrySpan__db_0 != null) {
        _sentrySpan__db_0.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
        _sentrySpan__db_0.setThrowable(e);
      }
      throw e;
    } finally {
      // The span is finished here on every path and keeps whichever status was set earlier.
      tasksDao.__db.endTransaction();
      if (_sentrySpan__db_0 != null) {
        _sentrySpan__db_0.finish();
      }
    }
  }

  public final TasksDaoImpl tasksDao;

  public final RoomSQLiteQuery query;
}
