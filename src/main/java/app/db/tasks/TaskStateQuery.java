/*
 * Reads one task state from a prepared query inside a database transaction and an optional Sentry
 * child span, decoding the text in column 0 through the DAO's state converter. An empty result, or
 * a converter that returns null, raises EmptyResultSetException instead of returning null.
 * finalize() releases the query.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;

public final class TaskStateQuery implements Callable<TaskStateDb> {
  public TaskStateQuery(TasksDaoImpl tasksDao, RoomSQLiteQuery query) {
    this.tasksDao = tasksDao;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final TaskStateDb call() throws Exception {
    final RoomSQLiteQuery _statement = query;
    final io.sentry.ISpan _sentrySpan__db = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentrySpan__db_0;
    if (_sentrySpan__db != null) {
      _sentrySpan__db_0 = _sentrySpan__db.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
    } else {
      _sentrySpan__db_0 = null;
    }
    tasksDao.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(tasksDao.__db, _statement, false);
      try {
        final TaskStateDb _result;
        if (_cursor.moveToFirst()) {
          final String _tmp;
          // Column 0 is read without a null check and passed straight to stringToTaskState, so
          // what a NULL value does depends on that converter.
          _tmp = _cursor.getString(0);
          _result = TasksDaoImpl.stringToTaskState(tasksDao, _tmp);
        } else {
          _result = null;
        }
        // This check covers both an empty cursor and a null returned by the converter.
        if (_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: ".concat(_statement.getSql()));
        }
        // This point is reached only with a non-null state. Any earlier throw leaves the
        // transaction uncommitted and the span marked INTERNAL_ERROR.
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
      tasksDao.__db.endTransaction();
      if (_sentrySpan__db_0 != null) {
        _sentrySpan__db_0.finish();
      }
    }
  }

  public final TasksDaoImpl tasksDao;

  public final RoomSQLiteQuery query;
}
