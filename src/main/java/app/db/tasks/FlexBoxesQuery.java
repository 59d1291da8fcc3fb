/*
 * Reads every row of a prepared query into a list of BoxDb, each built from an id, a name and an
 * integer size, under an optional Sentry child span. The caller supplies the bound query; call()
 * consumes it and finalize() releases it. No transaction wraps the read, and a query with no rows
 * yields an empty list rather than an error.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import ru.renlero.flex.common.data.dbmodel.flex.BoxDb;

public final class FlexBoxesQuery implements Callable<List<BoxDb>> {
  public FlexBoxesQuery(FlexDaoImpl flexDao, RoomSQLiteQuery query) {
    this.flexDao = flexDao;
    this.query = query;
  }

  @Override
  public final void finalize() {
    query.release();
  }

  @Override
  public final List<BoxDb> call() throws Exception {
    final RoomSQLiteQuery _statement = query;
    final io.sentry.ISpan _sentrySpan__db = io.sentry.Sentry.getSpan();
    final io.sentry.ISpan _sentrySpan__db_0;
    if (_sentrySpan__db != null) {
      _sentrySpan__db_0 = _sentrySpan__db.startChild("db", "ru.renlero.flex.common.data.db.FlexDao");
    } else {
      _sentrySpan__db_0 = null;
    }
    final Cursor _cursor = DBUtil.query(flexDao.database, _statement, false);
    final List<BoxDb> _result;
    try {
      try {
        // The list is sized to the cursor's row count up front.
        _result = new ArrayList<BoxDb>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final BoxDb _item;
          final String _tmpId;
          // Columns are read by position, so the query must select id, name and size in that
          // order. id and name may be NULL, while size is read with no null check.
          if (_cursor.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(0);
          }
          final String _tmpName;
          if (_cursor.isNull(1)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(1);
          }
          final int _tmpSize;
          _tmpSize = _cursor.getInt(2);
          _item = new BoxDb(_tmpId, _tmpName, _tmpSize);
          _result.add(_item);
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
