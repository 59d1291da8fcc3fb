/*
 * Reads tracking points from a prepared query on the tracking DAO's database into a list of
 * PointEntity, wrapping the read in a Sentry child span when one is active. Columns are located by
 * name, so the query must return id, latitude, longitude, accuracy and timestamp. An empty result
 * yields an empty list, not an error. The pooled query is released only in finalize, not after
 * each call.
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

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import ru.renlero.flex.common.data.entities.tracking.PointEntity;

public final class PointListQuery implements Callable<List<? extends PointEntity>> {
    public final RoomSQLiteQuery query;
    public final TrackingDaoImpl daoImpl;

    public PointListQuery(TrackingDaoImpl daoImpl, RoomSQLiteQuery query) {
        this.daoImpl = daoImpl;
        this.query = query;
    }

    @Override
    public void finalize() {
        this.query.release();
    }


    public List<? extends PointEntity> call() throws Exception {

        List<PointEntity> list;
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TrackingDao") : null;

        Cursor cursor = DBUtil.query(this.daoImpl.database, this.query, false);
        try {
            try {
                // Looking columns up by name makes the mapping independent of their order in the
                // result. CursorUtil throws if any of the five columns is missing.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "accuracy");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
                // The list is presized to the row count, so for example 100 rows give an initial
                // capacity of 100 and no regrowth.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // id and timestamp are null-checked and map to null. latitude, longitude and
                    // accuracy are read directly as numbers.
                    PointEntity pointEntity = new PointEntity(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.getDouble(columnIndexOrThrow2), cursor.getDouble(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                    arrayList.add(pointEntity);
                }
                list = arrayList;
            } catch (Exception exception) {
                if (span != null) {
                    span.setStatus(SpanStatus.INTERNAL_ERROR);
                    span.setThrowable(exception);
                }
                throw exception;
            }
        } catch (Throwable throwable) {
            // For any throwable, the cursor is closed and the span is finished while keeping any
            // error status already set.
            cursor.close();
            if (span != null) {
                span.finish();
            }
            throw throwable;
        }
        cursor.close();
        if (span != null) {
            span.finish(SpanStatus.OK);
        }
        return list;
    }
}
