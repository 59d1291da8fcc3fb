/*
 * Runs a prepared query that yields a single integer, reading it inside a database transaction
 * under an optional Sentry child span. An empty cursor or a NULL first column raises
 * EmptyResultSetException, so call() never returns null. finalize() releases the query.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class TaskIntQuery implements Callable<Integer> {
  public TaskIntQuery(TasksDaoImpl tasksDao, RoomSQLiteQuery query) {
    this.tasksDao = tasksDao;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final Integer call() throws Exception {
    final RoomSQLiteQuery _statement = query;
    final io.sentry.ISpan _sentrySpan__db = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentrySpan__db_0;
    if (_sentrySpan__db != null) {
      _sentrySpan__db_0 = _sentrySpan__db.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
    } else {
      _sentrySpan__db_0 = null;
    }
    // The transaction commits only if setTransactionSuccessful is reached. Any exception thrown
    // before that leaves it uncommitted when endTransaction runs.
    tasksDao.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(tasksDao.__db, _statement, false);
      try {
        final Integer _result;
        // Only column 0 of the first row is read, and any extra rows are ignored.
        if (_cursor.moveToFirst()) {
          final Integer _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(0);
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        if (_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: ".concat(_statement.getSql()));
        }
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
