/*
 * Runs a prepared Room query for a client return task and builds at most one
 * JalratroClientReturnTaskDb from its first row, or returns null when the query yields no rows.
 * call() makes two passes over the same cursor inside one transaction. The first pass collects
 * every task id into two maps of empty lists, and the dao loaders then receive those maps. The
 * second pass builds the task and attaches the lists registered for its id. The RoomSQLiteQuery
 * belongs to this object and is released in finalize, and a Sentry child span wraps the call when
 * a parent span exists.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import io.sentry.Sentry;
import io.sentry.ISpan;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.AddressDb;
import ru.renlero.flex.common.data.dbmodel.MemoDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn.JalratroClientReturnItemDb;
import ru.renlero.flex.common.data.dbmodel.jalratro.clientreturn.JalratroClientReturnTaskDb;

/**
 * Loads one jalratro client return task with its memos and items inside a transaction traced by a Sentry span.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NullableJalratroClientReturnTaskQuery implements Callable<JalratroClientReturnTaskDb> {
  // The creator has already bound the statement's arguments. Columns are read by fixed position,
  // so its SELECT must return them in the order listed in call().
  public final RoomSQLiteQuery _statement;

  // Supplies the database, the memo and item loaders, and the state and type converters.
  public final TasksDaoImpl dao;

  public NullableJalratroClientReturnTaskQuery(TasksDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  // Release is tied to garbage collection rather than to call(), so the same statement can be
  // executed by repeated calls until then.
  @Override
  public void finalize() {
    _statement.release();
  }

  @Override
  public JalratroClientReturnTaskDb call() throws Exception {
    // Stays null when Sentry.getSpan() returns null. Every Sentry step below is guarded, so the query
    // behaves the same without tracing.
    final ISpan _sentryParentSpan = Sentry.getSpan ();
    ISpan _sentrySpan = null;
    if (_sentryParentSpan != null) {
      _sentrySpan = _sentryParentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
    }
    final RoomDatabase _db = dao.database;
    // The task row and the rows read by the two dao loaders are read inside one transaction, so
    // the loaders see the same data as the task query.
    _db.beginTransaction();
    try {
      // true lets Room copy the result into memory when needed, since this cursor is rewound and
      // read a second time; TaskReportInfoListQuery passes false for its single pass.
      final Cursor _cursor = DBUtil.query (_db, _statement, true);
      try {
        // Fixed positions 0 to 14 are used instead of lookups by name, so a change in the query's
        // column order makes values come from the wrong columns.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfSortNum = 1;
        final int _cursorIndexOfState = 2;
        final int _cursorIndexOfType = 3;
        final int _cursorIndexOfDescription = 4;
        final int _cursorIndexOfPhone = 5;
        final int _cursorIndexOfComment = 6;
        final int _cursorIndexOfReadyToPrint = 7;
        final int _cursorIndexOfReadyToGiveout = 8;
        final int _cursorIndexOfPrintError = 9;
        final int _cursorIndexOfAddressLatitude = 10;
        final int _cursorIndexOfAddressLongitude = 11;
        final int _cursorIndexOfAddressText = 12;
        final int _cursorIndexOfAllottedTimeFrom = 13;
        final int _cursorIndexOfAllottedTimeTo = 14;
        final JalratroClientReturnTaskDb _result;
        // Both maps are keyed by task id, and each id gets an empty list before loading, so every
        // task in the result has an entry even when no related rows are found.
        final LongSparseArray<ArrayList<MemoDb>> _collectionMemoDb = new LongSparseArray<>();
        final LongSparseArray<ArrayList<JalratroClientReturnItemDb>> _collectionItems = new LongSparseArray<>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // A repeated id reuses the list already stored, so ids 4, 9, 4 give two keys, and both
          // rows with id 4 share one list.
          ArrayList<MemoDb> _tmpMemoDbCollection = _collectionMemoDb.get(_tmpKey, null);
          if (_tmpMemoDbCollection == null) {
            _tmpMemoDbCollection = new ArrayList<MemoDb>();
            _collectionMemoDb.put(_tmpKey, _tmpMemoDbCollection);
          }
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<JalratroClientReturnItemDb> _tmpItemsCollection = _collectionItems.get(_tmpKey_1, null);
          if (_tmpItemsCollection == null) {
            _tmpItemsCollection = new ArrayList<JalratroClientReturnItemDb>();
            _collectionItems.put(_tmpKey_1, _tmpItemsCollection);
          }
        }
        _cursor.moveToPosition(-1);
        // The loaders run once, after every id is registered, so they receive the full key set at
        // once rather than one id per row.
        dao.loadMemosByTaskIds(_collectionMemoDb);
        dao.loadClientReturnItemsByTaskIds(_collectionItems);
        // Only the first row becomes the result; any further rows add ids to the maps but are not
        // mapped. An empty result leaves _result null, and the transaction is still marked
        // successful.
        if (_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final int _tmpSortNum;
          _tmpSortNum = _cursor.getInt(_cursorIndexOfSortNum);
          final TaskStateDb _tmpState;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfState);
          // State and type are read as strings without a null check and converted through the
          // dao's static helpers.
          _tmpState = TasksDaoImpl.stringToTaskState(dao, _tmp);
          final TaskTypeDb _tmpType;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
          _tmpType = TasksDaoImpl.stringToTaskType(dao, _tmp_1);
          final String _tmpDescription;
          if (_cursor.isNull(_cursorIndexOfDescription)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          }
          final String _tmpPhone;
          if (_cursor.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null;
          } else {
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
          }
          final String _tmpComment;
          if (_cursor.isNull(_cursorIndexOfComment)) {
            _tmpComment = null;
          } else {
            _tmpComment = _cursor.getString(_cursorIndexOfComment);
          }
          final boolean _tmpReadyToPrint;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfReadyToPrint);
          // Any non-zero value reads as true, so 2 and -1 both give true.
          _tmpReadyToPrint = _tmp_2 != 0;
          final boolean _tmpReadyToGiveout;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfReadyToGiveout);
          _tmpReadyToGiveout = _tmp_3 != 0;
          final boolean _tmpPrintError;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfPrintError);
          _tmpPrintError = _tmp_4 != 0;
          final AddressDb _tmpAddress;
          final double _tmp_5;
          _tmp_5 = _cursor.getDouble(_cursorIndexOfAddressLatitude);
          final double _tmp_6;
          _tmp_6 = _cursor.getDouble(_cursorIndexOfAddressLongitude);
          final String _tmp_7;
          if (_cursor.isNull(_cursorIndexOfAddressText)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfAddressText);
          }
          // The address is always built, even when its text is NULL; latitude and longitude are
          // read as plain doubles.
          _tmpAddress = new AddressDb(_tmp_5,_tmp_6,_tmp_7);
          final TimeRangeDb _tmpAllottedTime;
          final LocalDateTime _tmp_8;
          final long _tmp_9;
          _tmp_9 = _cursor.getLong(_cursorIndexOfAllottedTimeFrom);
          // The stored long becomes a LocalDateTime through RoomConverters. Neither end of the
          // allotted time has a NULL branch, so a TimeRangeDb is always built.
          _tmp_8 = RoomConverters.fromLongToLocalDateTime(_tmp_9);
          final LocalDateTime _tmp_10;
          final long _tmp_11;
          _tmp_11 = _cursor.getLong(_cursorIndexOfAllottedTimeTo);
          _tmp_10 = RoomConverters.fromLongToLocalDateTime(_tmp_11);
          _tmpAllottedTime = new TimeRangeDb(_tmp_8,_tmp_10);
          // The id is read from the cursor again for this lookup. With the fallback to a new empty
          // list, the task never receives a null memo or item list.
          ArrayList<MemoDb> _tmpMemosCollection = _collectionMemoDb.get(_cursor.getLong(_cursorIndexOfId), null);
          if(_tmpMemosCollection == null) {
            _tmpMemosCollection = new ArrayList<MemoDb>();
          }
          ArrayList<JalratroClientReturnItemDb> _tmpItemsCollection = _collectionItems.get(_cursor.getLong(_cursorIndexOfId), null);
          if(_tmpItemsCollection == null) {
            _tmpItemsCollection = new ArrayList<JalratroClientReturnItemDb>();
          }
          _result = new JalratroClientReturnTaskDb(_tmpId,_tmpAddress,_tmpAllottedTime,_tmpSortNum,_tmpState,_tmpType,_tmpDescription,_tmpPhone,_tmpComment,_tmpReadyToPrint,_tmpReadyToGiveout,_tmpPrintError,_tmpMemosCollection,_tmpItemsCollection);
        } else {
          _result = null;
        }
        // Reached only when mapping finished without throwing, whether the result is a task or
        // null.
        _db.setTransactionSuccessful();
        if (_sentrySpan != null) {
          _sentrySpan.setStatus(SpanStatus.OK);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    } catch (Exception ex) {
      // On failure, SpanStatus.INTERNAL_ERROR and the exception are passed to _sentrySpan, and the
      // same exception is rethrown to the caller.
      if (_sentrySpan != null) {
        _sentrySpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentrySpan.setThrowable(ex);
      }
      throw ex;
    } finally {
      // Runs on every path, and the span finishes afterwards, so its timing covers closing the
      // transaction.
      _db.endTransaction();
      if (_sentrySpan != null) {
        _sentrySpan.finish();
      }
    }
  }
}
