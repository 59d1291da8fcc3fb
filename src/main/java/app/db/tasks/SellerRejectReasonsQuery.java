/*
 * Reads seller reject reasons as a Callable, mapping each row's id in column 0 and its nullable
 * name in column 1 to a SellerRejectReasonDb. The query runs inside a transaction, and inside a
 * Sentry child span when a span is active. On success the span ends with OK; on failure the error
 * is attached to the span before the exception is rethrown.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ru.renlero.flex.common.data.dbmodel.seller.SellerRejectReasonDb;

public final class SellerRejectReasonsQuery implements Callable<List<SellerRejectReasonDb>> {
    public final TasksDaoImpl tasksDao;

    public final RoomSQLiteQuery query;

    public SellerRejectReasonsQuery(TasksDaoImpl tasksDao, RoomSQLiteQuery query) {
        this.tasksDao = tasksDao;
        this.query = query;
    }

    @Override
    public List<SellerRejectReasonDb> call() throws Exception {
        ISpan span = Sentry.getSpan();
        ISpan _db_span = null;
        if (span != null) {
            _db_span = span.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        }
        tasksDao.database.beginTransaction();
        List<SellerRejectReasonDb> _result;
        try {
            Cursor cursor;
            // The false flag tells Room not to copy the cursor, since a single forward pass is
            // enough here.
            cursor = androidx.room.util.DBUtil.query(tasksDao.database, this.query, false);
            try {
                // An empty result yields an empty list, not null.
                _result = new ArrayList<>(cursor.getCount());
                while(cursor.moveToNext()) {
                    long _tmpId = cursor.getLong(0);
                    String _tmpName;
                    if (cursor.isNull(1)) {
                        _tmpName = null;
                    } else {
                        _tmpName = cursor.getString(1);
                    }

                    SellerRejectReasonDb item = new SellerRejectReasonDb(_tmpId, _tmpName);
                    _result.add(item);
                }

                tasksDao.database.setTransactionSuccessful();
                if (_db_span != null) {
                    _db_span.setStatus(SpanStatus.OK);
                }
            } finally {
                cursor.close();
            }

        } catch (Exception throwable) {
            if (_db_span != null) {
                _db_span.setStatus(SpanStatus.INTERNAL_ERROR);
                _db_span.setThrowable(throwable);
            }

            throw throwable;

        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, and otherwise rolls
            // back before the span finishes.
            tasksDao.database.endTransaction();
            if (_db_span != null) {
                _db_span.finish();
            }

        }
        return _result;
    }

    @Override
    public final void finalize() {
        // Returns the query object to Room's pool when this Callable is garbage collected.
        query.release();
    }
}
