/*
 * Runs a prepared Room query for flex tasks and turns every row into a TaskDb, attaching the boxes
 * and the single memo found for that row's id. call() reads the cursor twice inside one
 * transaction. The first pass registers each task id in a boxes map and a memo map, and the dao
 * loaders then receive those maps. The second pass maps the columns, found by name, into TaskDb
 * objects in cursor order. The RoomSQLiteQuery belongs to this object and is released in finalize,
 * and a Sentry child span, created only under an active parent span, records whether the call
 * succeeded.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.sentry.Sentry;
import io.sentry.ISpan;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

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

/**
 * Loads flex tasks with their boxes and memos inside a transaction traced by a Sentry span.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskListQuery implements Callable<List<TaskDb>> {
  // A bound query whose result must contain every column named in call(); a missing one stops the
  // call with an exception before any row is read.
  public final RoomSQLiteQuery _statement;

  // Provides the database, the box and memo loaders, and the task state and type converters.
  public final FlexDaoImpl dao;

  public TaskListQuery(FlexDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  // The pooled statement is released only when this object is collected, so the same callable can
  // run call() more than once before that.
  @Override
  public void finalize() {
    _statement.release();
  }

  @Override
  public List<TaskDb> call() throws Exception {
    // Stays null when Sentry.getSpan() returns null. Every Sentry step below is guarded, so the query
    // behaves the same without tracing.
    final ISpan _sentry_child = Sentry.getSpan ();
    ISpan _sentry_qLogger = null;
    if (_sentry_child != null) {
      _sentry_qLogger = _sentry_child.startChild("db", "ru.renlero.flex.common.data.db.FlexDao");
    }
    final RoomDatabase _db = dao.database;
    // Starting the transaction before the query keeps the task rows and the rows the two loaders
    // read in one transaction, which the outer finally closes.
    _db.beginTransaction();
    try {
      // true lets Room copy the rows into memory when needed, because this cursor is walked twice.
      final Cursor _cursor = DBUtil.query (_db, _statement, true);
      try {
        // Columns are found by name, so their order in the query does not matter;
        // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
        final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
        final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
        final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sortNum");
        final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
        final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
        final int _cursorIndexOfOfferTimelimit = CursorUtil.getColumnIndexOrThrow(_cursor, "offerTimelimit");
        final int _cursorIndexOfStateAllottedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stateAllottedTime");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
        final int _cursorIndexOfRouteCalculating = CursorUtil.getColumnIndexOrThrow(_cursor, "routeCalculating");
        final int _cursorIndexOfMemoAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "memoAvailable");
        final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
        final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
        final int _cursorIndexOfCancelReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelReasons");
        final int _cursorIndexOfAddressLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "address_latitude");
        final int _cursorIndexOfAddressLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "address_longitude");
        final int _cursorIndexOfAddressText = CursorUtil.getColumnIndexOrThrow(_cursor, "address_text");
        final int _cursorIndexOfTimeslotFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "timeslot_from");
        final int _cursorIndexOfTimeslotTo = CursorUtil.getColumnIndexOrThrow(_cursor, "timeslot_to");
        final int _cursorIndexOfPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_uri");
        final int _cursorIndexOfPhotoIsSent = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_isSent");
        // Boxes are kept as a list per task, while the memo map holds at most one MemoDb per task
        // id.
        final LongSparseArray<ArrayList<BoxDb>> _collectionBoxes = new LongSparseArray<>();
        final LongSparseArray<MemoDb> _collectionMemo = new LongSparseArray<>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // A repeated id finds its list already present, so rows with ids 3, 8, 3 create two
          // lists, and both tasks with id 3 share one.
          ArrayList<BoxDb> _tmpBoxesCollection = _collectionBoxes.get(_tmpKey, null);
          if (_tmpBoxesCollection == null) {
            _tmpBoxesCollection = new ArrayList<BoxDb>();
            _collectionBoxes.put(_tmpKey, _tmpBoxesCollection);
          }
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          // Storing null registers the id as a key before loading; if no memo replaces the null,
          // the task gets a null memo.
          _collectionMemo.put(_tmpKey_1, null);
        }
        // The first pass left the cursor after the last row, so without this rewind the mapping
        // loop's moveToNext would see no rows.
        _cursor.moveToPosition(-1);
        // Both loaders run once with the full key set and before any TaskDb is built, so each task
        // is built from whatever the loaders left in the maps.
        dao.loadBoxesInto(_collectionBoxes);
        dao.loadMemosInto(_collectionMemo);
        // Sized to the row count; an empty cursor yields an empty list, never null.
        final List<TaskDb> _result = new ArrayList<TaskDb>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TaskDb _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpOrderId;
          _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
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
          final int _tmpSortNum;
          _tmpSortNum = _cursor.getInt(_cursorIndexOfSortNum);
          final TaskStateDb _tmpState;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfState);
          // The state and type strings go to the FlexDaoImpl converters without a null check.
          _tmpState = FlexDaoImpl.toTaskStateDb(_tmp);
          final int _tmpDistance;
          _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
          final LocalDateTime _tmpOfferTimelimit;
          final long _tmp_1;
          _tmp_1 = _cursor.getLong(_cursorIndexOfOfferTimelimit);
          // offerTimelimit is read as a long and converted, with no NULL branch.
          _tmpOfferTimelimit = RoomConverters.fromLongToLocalDateTime(_tmp_1);
          final int _tmpStateAllottedTime;
          _tmpStateAllottedTime = _cursor.getInt(_cursorIndexOfStateAllottedTime);
          final TaskTypeDb _tmpType;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(_cursorIndexOfType);
          _tmpType = FlexDaoImpl.toTaskTypeDb(_tmp_2);
          final String _tmpCompleteTime;
          if (_cursor.isNull(_cursorIndexOfCompleteTime)) {
            _tmpCompleteTime = null;
          } else {
            _tmpCompleteTime = _cursor.getString(_cursorIndexOfCompleteTime);
          }
          final boolean _tmpRouteCalculating;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfRouteCalculating);
          // Any non-zero value reads as true, so 2 gives true just as 1 does.
          _tmpRouteCalculating = _tmp_3 != 0;
          final boolean _tmpMemoAvailable;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfMemoAvailable);
          _tmpMemoAvailable = _tmp_4 != 0;
          final String _tmpPrice;
          if (_cursor.isNull(_cursorIndexOfPrice)) {
            _tmpPrice = null;
          } else {
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
          }
          final boolean _tmpIsActive;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsActive);
          _tmpIsActive = _tmp_5 != 0;
          final List<TaskCancellationReasonsDbModel> _tmpCancelReasons;
          final String _tmp_6;
          if (_cursor.isNull(_cursorIndexOfCancelReasons)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfCancelReasons);
          }
          // A NULL cancelReasons column reaches the parser as null, and the parser decides which
          // list that becomes.
          _tmpCancelReasons = TaskCancellationReasonsParser.parseCancellationReasons(_tmp_6);
          final AddressDb _tmpAddress;
          final double _tmp_7;
          _tmp_7 = _cursor.getDouble(_cursorIndexOfAddressLatitude);
          final double _tmp_8;
          _tmp_8 = _cursor.getDouble(_cursorIndexOfAddressLongitude);
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfAddressText)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfAddressText);
          }
          _tmpAddress = new AddressDb(_tmp_7,_tmp_8,_tmp_9);
          final TimeslotDb _tmpTimeslot;
          // The timeslot is null only when both ends are NULL; when just one is NULL, the else
          // branch still reads both columns and builds a TimeslotDb.
          if (_cursor.isNull(_cursorIndexOfTimeslotFrom) && _cursor.isNull(_cursorIndexOfTimeslotTo)) {
            _tmpTimeslot = null;
          } else {
            final LocalDateTime _tmp_10;
            final long _tmp_11;
            _tmp_11 = _cursor.getLong(_cursorIndexOfTimeslotFrom);
            _tmp_10 = RoomConverters.fromLongToLocalDateTime(_tmp_11);
            final LocalDateTime _tmp_12;
            final long _tmp_13;
            _tmp_13 = _cursor.getLong(_cursorIndexOfTimeslotTo);
            _tmp_12 = RoomConverters.fromLongToLocalDateTime(_tmp_13);
            _tmpTimeslot = new TimeslotDb(_tmp_10,_tmp_12);
          }
          final PhotoInfoDb _tmpPhoto;
          final String _tmp_14;
          if (_cursor.isNull(_cursorIndexOfPhotoUri)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getString(_cursorIndexOfPhotoUri);
          }
          final boolean _tmp_15;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfPhotoIsSent);
          _tmp_15 = _tmp_16 != 0;
          // A PhotoInfoDb is built for every row, even when photo_uri is NULL.
          _tmpPhoto = new PhotoInfoDb(_tmp_14,_tmp_15);
          // An id missing from the boxes map falls back to a new empty list, so a task never gets
          // null boxes.
          ArrayList<BoxDb> _tmpBoxesCollection_1 = _collectionBoxes.get(_cursor.getLong(_cursorIndexOfId), null);
          if(_tmpBoxesCollection_1 == null) {
            _tmpBoxesCollection_1 = new ArrayList<BoxDb>();
          }
          final MemoDb _tmpMemo;
          // Unlike boxes, a missing memo stays null.
          _tmpMemo = _collectionMemo.get(_cursor.getLong(_cursorIndexOfId), null);
          _item = new TaskDb(_tmpId,_tmpAddress,_tmpName,_tmpOrderId,_tmpPhone,_tmpComment,_tmpSortNum,_tmpState,_tmpDistance,_tmpOfferTimelimit,_tmpTimeslot,_tmpType,_tmpCompleteTime,_tmpBoxesCollection_1,_tmpPhoto,_tmpRouteCalculating,_tmpMemo,_tmpStateAllottedTime,_tmpMemoAvailable,_tmpPrice,_tmpIsActive,_tmpCancelReasons);
          _result.add(_item);
        }
        // Marked only after every row is mapped; the outer finally then ends the transaction.
        _db.setTransactionSuccessful();
        if (_sentry_qLogger != null) {
          _sentry_qLogger.setStatus(SpanStatus.OK);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    } catch (Exception ex) {
      // On failure, SpanStatus.INTERNAL_ERROR and the exception are passed to _sentry_qLogger, and the
      // same exception is rethrown.
      if (_sentry_qLogger != null) {
        _sentry_qLogger.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_qLogger.setThrowable(ex);
      }
      throw ex;
    } finally {
      _db.endTransaction();
      if (_sentry_qLogger != null) {
        _sentry_qLogger.finish();
      }
    }
  }
}
