package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.v_2;

import java.util.concurrent.Callable;

import dbutil.CursorQuery;
import ru.renlero.flex.common.data.dbmodel.TaskStateDb;

/**
 * Returns the state from the first row. An empty result, or a state that converts to null, throws
 * EmptyResultSetException instead of returning null.
 */
public final class TaskStateQuery implements Callable<TaskStateDb> {
  public TaskStateQuery(TasksDaoImpl tasksDao, v_2 query) {
    this.tasksDao = tasksDao;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final TaskStateDb call() throws Exception {
    final v_2 _statement = query;
    final io.sentry.k0_2 _sentrySpan__db = io.sentry.a2_2.c();
    final io.sentry.k0_2 _sentrySpan__db_0;
    if (_sentrySpan__db != null) {
      _sentrySpan__db_0 = _sentrySpan__db.s("db", "ru.renlero.flex.common.data.db.TasksDao");
    } else {
      _sentrySpan__db_0 = null;
    }
    tasksDao.__db.beginTransaction();
    try {
      final Cursor _cursor = CursorQuery.query(tasksDao.__db, _statement, false);
      try {
        final TaskStateDb _result;
        if (_cursor.moveToFirst()) {
          final String _tmp;
          _tmp = _cursor.getString(0);
          _result = TasksDaoImpl.stringToTaskState(tasksDao, _tmp);
        } else {
          _result = null;
        }
        // The throw comes before setTransactionSuccessful, so endTransaction in finally rolls back
        // and the catch records the error on the span.
        if (_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: ".concat(_statement.a()));
        }
        tasksDao.__db.setTransactionSuccessful();
        if (_sentrySpan__db_0 != null) {
          _sentrySpan__db_0.a(io.sentry.w3_2.OK);
        }
        return _result;
      } finally {
        _cursor.close();
      }
    } catch (Exception e) {
      if (_sentrySpan__db_0 != null) {
        _sentrySpan__db_0.a(io.sentry.w3_2.INTERNAL_ERROR);
        _sentrySpan__db_0.h(e);
      }
      throw e;
    } finally {
      tasksDao.__db.endTransaction();
      if (_sentrySpan__db_0 != null) {
        _sentrySpan__db_0.e();
      }
    }
  }

  public final TasksDaoImpl tasksDao;

  public final v_2 query;
}
