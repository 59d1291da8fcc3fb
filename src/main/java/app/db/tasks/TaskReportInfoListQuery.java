/*
 * Runs a prepared Room query and maps each row into a TaskReportInfoDb that holds the task id, its
 * state and five flags. It reads the cursor once and loads no related rows, but still does so
 * inside a transaction that endTransaction closes in the outer finally. Columns are read by fixed
 * positions 0 to 6, so the query must return them in that order. The statement belongs to this
 * object and is released in finalize, and a Sentry child span wraps the call when a parent span is
 * active.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import io.sentry.Sentry;
import io.sentry.ISpan;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.renlero.flex.common.data.dbmodel.TaskReportInfoDb;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;

/**
 * Reads task report info rows inside a transaction traced by a Sentry span.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskReportInfoListQuery implements Callable<List<TaskReportInfoDb>> {
  // The statement is read by fixed column positions and released in finalize, so call() may run
  // repeatedly until then.
  public final RoomSQLiteQuery _statement;

  // Supplies the database and the task state converter.
  public final TasksDaoImpl dao;

  public TaskReportInfoListQuery(TasksDaoImpl dao, RoomSQLiteQuery _statement) {
    this.dao = dao;
    this._statement = _statement;
  }

  @Override
  public void finalize() {
    _statement.release();
  }

  @Override
  public List<TaskReportInfoDb> call() throws Exception {
    // Stays null when Sentry.getSpan() returns null. Each later use is guarded, so the query runs the same
    // untraced.
    final ISpan _sentry_child = Sentry.getSpan ();
    ISpan _sentry_qLogger = null;
    if (_sentry_child != null) {
      _sentry_qLogger = _sentry_child.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
    }
    final RoomDatabase _db = dao.database;
    _db.beginTransaction();
    try {
      // false because the cursor is read in one forward pass, so there is no need to ask Room to
      // copy it.
      final Cursor _cursor = DBUtil.query (_db, _statement, false);
      try {
        // The positions follow the argument order of the TaskReportInfoDb constructor below, so
        // reordering the query's columns would put values into the wrong fields.
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfState = 1;
        final int _cursorIndexOfHasAcceptedOrderIds = 2;
        final int _cursorIndexOfHasRejectedOrderIds = 3;
        final int _cursorIndexOfHasAcceptedItemIds = 4;
        final int _cursorIndexOfHasRejectedItemIds = 5;
        final int _cursorIndexOfHasCances = 6;
        // Sized to the row count; no rows gives an empty list, not null.
        final List<TaskReportInfoDb> _result = new ArrayList<TaskReportInfoDb>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final TaskReportInfoDb _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final TaskStateDb _tmpState;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfState);
          // The state string is not null-checked before conversion.
          _tmpState = TasksDaoImpl.stringToTaskState(dao, _tmp);
          final boolean _tmpHasAcceptedOrderIds;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasAcceptedOrderIds);
          // Each flag is true for any non-zero value, so a value such as 3 also reads as true.
          _tmpHasAcceptedOrderIds = _tmp_1 != 0;
          final boolean _tmpHasRejectedOrderIds;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfHasRejectedOrderIds);
          _tmpHasRejectedOrderIds = _tmp_2 != 0;
          final boolean _tmpHasAcceptedItemIds;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfHasAcceptedItemIds);
          _tmpHasAcceptedItemIds = _tmp_3 != 0;
          final boolean _tmpHasRejectedItemIds;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfHasRejectedItemIds);
          _tmpHasRejectedItemIds = _tmp_4 != 0;
          final boolean _tmpHasCances;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfHasCances);
          _tmpHasCances = _tmp_5 != 0;
          _item = new TaskReportInfoDb(_tmpId,_tmpState,_tmpHasAcceptedOrderIds,_tmpHasRejectedOrderIds,_tmpHasAcceptedItemIds,_tmpHasRejectedItemIds,_tmpHasCances);
          _result.add(_item);
        }
        // Reached only after every row is mapped. An exception before this leaves the transaction
        // unmarked, and it is rethrown after SpanStatus.INTERNAL_ERROR is passed to _sentry_qLogger.
        _db.setTransactionSuccessful();
        if (_sentry_qLogger != null) {
          _sentry_qLogger.setStatus(SpanStatus.OK);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    } catch (Exception ex) {
      if (_sentry_qLogger != null) {
        _sentry_qLogger.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_qLogger.setThrowable(ex);
      }
      throw ex;
    } finally {
      // Runs on every path, and the span is finished after it, so the span's timing includes
      // ending the transaction.
      _db.endTransaction();
      if (_sentry_qLogger != null) {
        _sentry_qLogger.finish();
      }
    }
  }
}
