package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.v_2;

import java.util.concurrent.Callable;

import dbutil.CursorQuery;

/**
 * Reads the first column of the first row as a boolean: 0 is false and any other integer is true.
 */
public final class FlexBooleanQuery implements Callable<Boolean> {
  public FlexBooleanQuery(FlexDaoImpl flexDao, v_2 query) {
    this.flexDao = flexDao;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final Boolean call() throws Exception {
    final v_2 _statement = query;
    final io.sentry.k0_2 _sentrySpan__db = io.sentry.a2_2.c();
    final io.sentry.k0_2 _sentrySpan__db_0;
    if (_sentrySpan__db != null) {
      _sentrySpan__db_0 = _sentrySpan__db.s("db", "ru.renlero.flex.common.data.db.FlexDao");
    } else {
      _sentrySpan__db_0 = null;
    }
    final Cursor _cursor = CursorQuery.query(flexDao.__db, _statement, false);
    final Boolean _result;
    // The inner catch records an Exception on the span. The outer one closes the cursor and ends
    // the span for any Throwable.
    try {
      try {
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
        // No row, or a NULL value, throws EmptyResultSetException rather than returning null.
        if (_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: ".concat(_statement.a()));
        }
      } catch (Exception e) {
        if (_sentrySpan__db_0 != null) {
          _sentrySpan__db_0.a(io.sentry.w3_2.INTERNAL_ERROR);
          _sentrySpan__db_0.h(e);
        }
        throw e;
      }
    } catch (Throwable e) {
      _cursor.close();
      if (_sentrySpan__db_0 != null) {
        _sentrySpan__db_0.e();
      }
      throw e;
    }
    _cursor.close();
    if (_sentrySpan__db_0 != null) {
      _sentrySpan__db_0.l(io.sentry.w3_2.OK);
    }
    return _result;
  }

  public final FlexDaoImpl flexDao;

  public final v_2 query;
}
