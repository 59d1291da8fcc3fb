/*
 * Maps every row of the given query to a RejectReasonDb list and returns it after closing the
 * cursor; no transaction is opened. When a Sentry child span exists, it is finished with OK on
 * success. On failure the span is finished and the error is rethrown.
 */
package app.db.tasks;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.renlero.flex.common.data.dbmodel.RejectReasonDb;

public final class RejectReasonsLoadCallable implements Callable<List<RejectReasonDb>> {
  public final TasksDaoImpl dao;
  public final androidx.room.RoomSQLiteQuery statement;

  public RejectReasonsLoadCallable(final TasksDaoImpl dao, final androidx.room.RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  @Override
  public final void finalize() {
    statement.release();
  }

  @Override
  public final List<RejectReasonDb> call() throws Exception {
    final io.sentry.ISpan _innerSpan = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _span = _innerSpan != null ? _innerSpan.startChild("db","ru.renlero.flex.common.data.db.TasksDao") : null;
    final Cursor _cursor = androidx.room.util.DBUtil.query(dao.__db, statement, false);
    final List<RejectReasonDb> _result;
    try {
      try {
        final int _cursorIndexOfId = 0;
        final int _cursorIndexOfName = 1;
        final int _cursorIndexOfIsPhotoRequired = 2;
        // Sizing the list to the row count avoids regrowth, and an empty result gives an empty
        // list rather than null.
        _result = new ArrayList<RejectReasonDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final RejectReasonDb _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final boolean _tmpIsPhotoRequired;
          final int _tmpIsPhotoRequiredValue;
          _tmpIsPhotoRequiredValue = _cursor.getInt(_cursorIndexOfIsPhotoRequired);
          _tmpIsPhotoRequired = _tmpIsPhotoRequiredValue != 0;
          // The constructor takes the name first, then the id, then the photo flag, which differs
          // from the column order.
          _item = new RejectReasonDb(_tmpName,_tmpId,_tmpIsPhotoRequired);
          _result.add(_item);
        }
      } catch (Exception _exception) {
        if (_span != null) {
          _span.setStatus(io.sentry.SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(_exception);
        }
        throw _exception;
      }
    } catch (Throwable _throwable) {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      throw _throwable;
    }
    // The success path has no finally, so the cursor is closed explicitly here.
    _cursor.close();
    if (_span != null) {
      _span.finish(io.sentry.SpanStatus.OK);
    }
    return _result;
  }
}
