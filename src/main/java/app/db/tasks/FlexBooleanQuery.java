/*
 * Runs a one-row, one-column query against the Flex database and turns the first column into a
 * Boolean, wrapping the read in a Sentry child span when one is active. The caller passes in a
 * RoomSQLiteQuery with its arguments already bound. call() reads it and finalize() releases it.
 * Unlike the task queries in this package, no transaction is opened around the read.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

public final class FlexBooleanQuery implements Callable<Boolean> {
  public FlexBooleanQuery(FlexDaoImpl flexDao, RoomSQLiteQuery query) {
    this.flexDao = flexDao;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final Boolean call() throws Exception {
    final RoomSQLiteQuery _statement = query;
    final io.sentry.ISpan _sentrySpan__db = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentrySpan__db_0;
    if (_sentrySpan__db != null) {
      _sentrySpan__db_0 = _sentrySpan__db.startChild("db", "ru.renlero.flex.common.data.db.FlexDao");
    } else {
      _sentrySpan__db_0 = null;
    }
    final Cursor _cursor = DBUtil.query(flexDao.database, _statement, false);
    final Boolean _result;
    try {
      try {
        // Any nonzero integer gives true and zero gives false. A NULL value or an empty cursor
        // leaves the result null.
        if (_cursor.moveToFirst()) {
          final Integer _tmp;
          if (_cursor.isNull(0)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(0);
          }
          if (_tmp == null) {
            _result = null;
          } else {
            _result = _tmp != 0;
          }
        } else {
          _result = null;
        }
        // A null result becomes EmptyResultSetException, so call() never returns null.
        if (_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: ".concat(_statement.getSql()));
        }
      } catch (Exception e) {
        if (_sentrySpan__db_0 != null) {
          _sentrySpan__db_0.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
          _sentrySpan__db_0.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable e) {
      _cursor.close();
      if (_sentrySpan__db_0 != null) {
        _sentrySpan__db_0.finish();
      }
      throw e;
    }
    _cursor.close();
    if (_sentrySpan__db_0 != null) {
      _sentrySpan__db_0.finish(io.sentry.SpanStatus.OK);
    }
    return _result;
  }

  public final FlexDaoImpl flexDao;

  public final RoomSQLiteQuery query;
}
