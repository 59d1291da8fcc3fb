/*
 * Loads at most one PvzTaskDb from the query it is given, together with its memos, postings and
 * tare boxes. Inside one transaction it first walks every row and registers each task id in three
 * id-keyed maps. It then asks the DAO to fill those maps from the related tables, rewinds, and
 * builds the result from the first row only. The read is timed as a child Sentry span when a span
 * is active, and the query object is released when this callable is finalized.
 */
package app.db.tasks;

import android.database.Cursor;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.AddressDb;
import ru.renlero.flex.common.data.dbmodel.BusinessHoursDb;
import ru.renlero.flex.common.data.dbmodel.MemoDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;
import ru.renlero.flex.common.data.dbmodel.TaskTypeDb;
import ru.renlero.flex.common.data.dbmodel.TimeRangeDb;
import ru.renlero.flex.common.data.dbmodel.pvz.PvzPostingDb;
import ru.renlero.flex.common.data.dbmodel.pvz.PvzTareBoxDb;
import ru.renlero.flex.common.data.dbmodel.pvz.PvzTaskDb;

public final class LoadPvzTaskCallable implements Callable<PvzTaskDb> {
  public final TasksDaoImpl dao;
  /**
   * This is the prepared query, bound by the caller. It runs each time call is invoked and is
   * released only in finalize.
   */
  public final androidx.room.RoomSQLiteQuery statement;

  public LoadPvzTaskCallable(final TasksDaoImpl dao, final androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final void finalize() {
    // Releasing here ties the query's lifetime to this object, so call can run the same query
    // repeatedly while the callable is still reachable.
    statement.release();
  }

  @Override
  public final PvzTaskDb call() throws Exception {
    final io.sentry.ISpan _innerSpan = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _span = _innerSpan != null ? _innerSpan.startChild("db","ru.renlero.flex.common.data.db.TasksDao") : null;
    final androidx.room.RoomDatabase database = dao.__db;
    // The task row and the three relation lookups are separate queries, and one transaction keeps
    // them reading consistent data.
    database.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(database, statement, true);
      try {
        // Column positions are fixed, so the SELECT must return these seventeen columns in exactly
        // this order. A reordered query would read wrong values without raising any error.
        final int _cursorIndexOfTaskId = 0;
        final int _cursorIndexOfTypeId = 1;
        final int _cursorIndexOfState = 2;
        final int _cursorIndexOfType = 3;
        final int _cursorIndexOfExternalId = 4;
        final int _cursorIndexOfExternalNum = 5;
        final int _cursorIndexOfTitle = 6;
        final int _cursorIndexOfAvailableOnMap = 7;
        final int _cursorIndexOfIsBlur = 8;
        final int _cursorIndexOfIsDoubleDispatch = 9;
        final int _cursorIndexOfLatitude = 10;
        final int _cursorIndexOfLongitude = 11;
        final int _cursorIndexOfAddress = 12;
        final int _cursorIndexOfStartTime = 13;
        final int _cursorIndexOfEndTime = 14;
        final int _cursorIndexOfBusinessHoursType = 15;
        final int _cursorIndexOfBusinessHoursValue = 16;
        // Each map is keyed by task id and ends up holding that task's related rows after the DAO
        // fetches below.
        final androidx.collection.LongSparseArray<ArrayList<MemoDb>> _collectionTaskMemo = new androidx.collection.LongSparseArray<ArrayList<MemoDb>>();
        final androidx.collection.LongSparseArray<ArrayList<PvzPostingDb>> _collectionPvzPosting = new androidx.collection.LongSparseArray<ArrayList<PvzPostingDb>>();
        final androidx.collection.LongSparseArray<ArrayList<PvzTareBoxDb>> _collectionPvzTareBox = new androidx.collection.LongSparseArray<ArrayList<PvzTareBoxDb>>();
        // Collect the task ids so the related rows can be loaded in one pass.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfTaskId);
          // A new empty list is put in only for an id not yet seen, so repeated task ids share one
          // list.
          ArrayList<MemoDb> _tmpTaskMemoCollection = _collectionTaskMemo.get(_tmpKey, null);
          if (_tmpTaskMemoCollection == null) {
            _tmpTaskMemoCollection = new ArrayList<MemoDb>();
            _collectionTaskMemo.put(_tmpKey, _tmpTaskMemoCollection);
          }
          // The same task id keys all three maps, so each relation is fetched for the same set of
          // tasks.
          final long _tmpPostingKey = _cursor.getLong(_cursorIndexOfTaskId);
          ArrayList<PvzPostingDb> _tmpPvzPostingsCollection = _collectionPvzPosting.get(_tmpPostingKey, null);
          if (_tmpPvzPostingsCollection == null) {
            _tmpPvzPostingsCollection = new ArrayList<PvzPostingDb>();
            _collectionPvzPosting.put(_tmpPostingKey, _tmpPvzPostingsCollection);
          }
          final long _tmpTareBoxKey = _cursor.getLong(_cursorIndexOfTaskId);
          ArrayList<PvzTareBoxDb> _tmpPvzTareBoxesCollection = _collectionPvzTareBox.get(_tmpTareBoxKey, null);
          if (_tmpPvzTareBoxesCollection == null) {
            _tmpPvzTareBoxesCollection = new ArrayList<PvzTareBoxDb>();
            _collectionPvzTareBox.put(_tmpTareBoxKey, _tmpPvzTareBoxesCollection);
          }
        }
        // Rewinding to before the first row lets the cursor be read again after the relation
        // fetches; moveToFirst below then selects the first row.
        _cursor.moveToPosition(-1);
        // The DAO fills each list in place; lists for ids with no related rows stay empty.
        dao.__fetchRelationshipTaskMemoAsMemoDb(_collectionTaskMemo);
        dao.__fetchRelationshipPvzPostingAsPvzPostingDb(_collectionPvzPosting);
        dao.__fetchRelationshipPvzTareBoxAsPvzTareBoxDb(_collectionPvzTareBox);
        final PvzTaskDb _result;
        // Only the first row is mapped. An empty result yields null rather than an exception,
        // unlike QuantityLoadCallable.
        if (_cursor.moveToFirst()) {
          final long _tmpTaskId;
          _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
          final int _tmpTypeId;
          _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
          final TaskStateDb _tmpState;
          final String _tmpStateValue;
          _tmpStateValue = _cursor.getString(_cursorIndexOfState);
          // State and type are stored as strings and turned back into enums by the DAO's static
          // helpers, which receive the DAO instance.
          _tmpState = TasksDaoImpl.__TaskStateDb_stringToEnum(dao, _tmpStateValue);
          final TaskTypeDb _tmpType;
          final String _tmpTypeValue;
          _tmpTypeValue = _cursor.getString(_cursorIndexOfType);
          _tmpType = TasksDaoImpl.__TaskTypeDb_stringToEnum(dao, _tmpTypeValue);
          final String _tmpExternalId;
          if (_cursor.isNull(_cursorIndexOfExternalId)) {
            _tmpExternalId = null;
          } else {
            _tmpExternalId = _cursor.getString(_cursorIndexOfExternalId);
          }
          final String _tmpExternalNum;
          if (_cursor.isNull(_cursorIndexOfExternalNum)) {
            _tmpExternalNum = null;
          } else {
            _tmpExternalNum = _cursor.getString(_cursorIndexOfExternalNum);
          }
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final boolean _tmpAvailableOnMap;
          final int _tmpAvailableOnMapValue;
          _tmpAvailableOnMapValue = _cursor.getInt(_cursorIndexOfAvailableOnMap);
          // Any non-zero integer reads as true, so 1 and any other non-zero value both give true.
          _tmpAvailableOnMap = _tmpAvailableOnMapValue != 0;
          final boolean _tmpIsBlur;
          final int _tmpIsBlurValue;
          _tmpIsBlurValue = _cursor.getInt(_cursorIndexOfIsBlur);
          _tmpIsBlur = _tmpIsBlurValue != 0;
          final boolean _tmpIsDoubleDispatch;
          final int _tmpIsDoubleDispatchValue;
          _tmpIsDoubleDispatchValue = _cursor.getInt(_cursorIndexOfIsDoubleDispatch);
          _tmpIsDoubleDispatch = _tmpIsDoubleDispatchValue != 0;
          final double _tmpLatitude;
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
          final double _tmpLongitude;
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
          final String _tmpAddress;
          if (_cursor.isNull(_cursorIndexOfAddress)) {
            _tmpAddress = null;
          } else {
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
          }
          final AddressDb _tmpAddressDb;
          // The latitude, longitude and address columns are folded into one AddressDb; only the
          // address is checked for NULL.
          _tmpAddressDb = new AddressDb(_tmpLatitude,_tmpLongitude,_tmpAddress);
          final LocalDateTime _tmpStartTime;
          _tmpStartTime = RoomConverters.fromLongToLocalDateTime(_cursor.getLong(_cursorIndexOfStartTime));
          final LocalDateTime _tmpEndTime;
          _tmpEndTime = RoomConverters.fromLongToLocalDateTime(_cursor.getLong(_cursorIndexOfEndTime));
          final TimeRangeDb _tmpDeliveryInterval;
          _tmpDeliveryInterval = new TimeRangeDb(_tmpStartTime,_tmpEndTime);
          final BusinessHoursDb _tmpWorkingTime;
          // Working time is null only when both business-hours columns are NULL. If only the value
          // is NULL, a BusinessHoursDb is still built with a null value. If only the type is NULL,
          // its null string is passed to the type helper.
          if (_cursor.isNull(_cursorIndexOfBusinessHoursType) && _cursor.isNull(_cursorIndexOfBusinessHoursValue)) {
            _tmpWorkingTime = null;
          } else {
            final BusinessHoursDb.BusinessHoursTypeDb _tmpBusinessHoursType;
            final String _tmpBusinessHoursTypeValue;
            _tmpBusinessHoursTypeValue = _cursor.getString(_cursorIndexOfBusinessHoursType);
            _tmpBusinessHoursType = TasksDaoImpl.__BusinessHoursTypeDb_toBusinessHoursType(dao, _tmpBusinessHoursTypeValue);
            final String _tmpValue;
            if (_cursor.isNull(_cursorIndexOfBusinessHoursValue)) {
              _tmpValue = null;
            } else {
              _tmpValue = _cursor.getString(_cursorIndexOfBusinessHoursValue);
            }
            _tmpWorkingTime = new BusinessHoursDb(_tmpBusinessHoursType,_tmpValue);
          }
          // Each lookup falls back to a fresh empty list, so the result always carries non-null
          // memo, posting and tare box lists.
          ArrayList<MemoDb> _tmpMemosCollection = _collectionTaskMemo.get(_cursor.getLong(_cursorIndexOfTaskId), null);
          if (_tmpMemosCollection == null) {
            _tmpMemosCollection = new ArrayList<MemoDb>();
          }
          ArrayList<PvzPostingDb> _tmpPostingsCollection = _collectionPvzPosting.get(_cursor.getLong(_cursorIndexOfTaskId), null);
          if (_tmpPostingsCollection == null) {
            _tmpPostingsCollection = new ArrayList<PvzPostingDb>();
          }
          ArrayList<PvzTareBoxDb> _tmpTareBoxesCollection = _collectionPvzTareBox.get(_cursor.getLong(_cursorIndexOfTaskId), null);
          if (_tmpTareBoxesCollection == null) {
            _tmpTareBoxesCollection = new ArrayList<PvzTareBoxDb>();
          }
          _result = new PvzTaskDb(_tmpTaskId,_tmpAddressDb,_tmpDeliveryInterval,_tmpTypeId,_tmpState,_tmpType,_tmpExternalId,_tmpExternalNum,_tmpWorkingTime,_tmpTitle,_tmpAvailableOnMap,_tmpIsBlur,_tmpIsDoubleDispatch,_tmpMemosCollection,_tmpPostingsCollection,_tmpTareBoxesCollection);
        } else {
          _result = null;
        }
        // The transaction is marked successful only after the result is built; an exception
        // earlier makes endTransaction roll back, and the span is marked as failed.
        database.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(io.sentry.SpanStatus.OK);
        }
        return _result;
      } finally {
        // The cursor is closed before the outer finally ends the transaction and finishes the
        // span.
        _cursor.close();
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      database.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }
}
