/*
 * Reads one row of expected and real counts from the given query inside a transaction and wraps
 * them in a QuantityDb. It fails with EmptyResultSetException when the query returns no rows. The
 * query object is released when the callable is finalized, and the read is traced as a child
 * Sentry span when a span is active.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.concurrent.Callable;

import ru.renlero.flex.common.data.dbmodel.QuantityDb;

public final class QuantityLoadCallable implements Callable<QuantityDb> {
  public final TasksDaoImpl dao;
  public final androidx.room.RoomSQLiteQuery statement;

  public QuantityLoadCallable(final TasksDaoImpl dao, final androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final void finalize() {
    statement.release();
  }

  @Override
  public final QuantityDb call() throws Exception {
    final io.sentry.ISpan _innerSpan = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _span = _innerSpan != null ? _innerSpan.startChild("db","ru.renlero.flex.common.data.db.TasksDao") : null;
    final androidx.room.RoomDatabase database = dao.__db;
    database.beginTransaction();
    try {
      final Cursor _cursor = androidx.room.util.DBUtil.query(database, statement, false);
      try {
        // Column 0 must hold the expected count and column 1 the real count, because the indexes
        // are fixed rather than looked up by name.
        final int _cursorIndexOfExpected = 0;
        final int _cursorIndexOfReal = 1;
        final QuantityDb _result;
        if (_cursor.moveToFirst()) {
          final Integer _tmpExpected;
          // A NULL column stays a null Integer rather than becoming 0.
          if (_cursor.isNull(_cursorIndexOfExpected)) {
            _tmpExpected = null;
          } else {
            _tmpExpected = _cursor.getInt(_cursorIndexOfExpected);
          }
          final Integer _tmpReal;
          if (_cursor.isNull(_cursorIndexOfReal)) {
            _tmpReal = null;
          } else {
            _tmpReal = _cursor.getInt(_cursorIndexOfReal);
          }
          // Only the third and fifth constructor arguments come from the row; the other three are
          // always null here.
          _result = new QuantityDb(null,null,_tmpExpected,null,_tmpReal);
        } else {
          _result = null;
        }
        // An empty cursor is treated as an error, so callers never receive null. The exception
        // passes through the catch below, which marks the span as failed, and the transaction is
        // never marked successful.
        if(_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
        }
        database.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(io.sentry.SpanStatus.OK);
        }
        return _result;
      } finally {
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
