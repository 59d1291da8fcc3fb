package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.v_2;

import java.util.concurrent.Callable;

import dbutil.CursorQuery;

/**
 * Returns the first column of the first row as an Integer, read inside a transaction that is
 * always ended in finally.
 */
public final class TaskIntQuery implements Callable<Integer> {
  public TaskIntQuery(TasksDaoImpl tasksDao, v_2 query) {
    this.tasksDao = tasksDao;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final Integer call() throws Exception {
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
        final Integer _result;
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
        // No row, or a NULL value, throws EmptyResultSetException. This happens before
        // setTransactionSuccessful, so the transaction rolls back.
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
