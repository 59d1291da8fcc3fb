/*
 * Runs a single-value Room query inside a transaction and returns column 0 of the first row,
 * converted from a stored long to LocalDateTime. An empty result or a NULL value raises
 * EmptyResultSetException instead of returning null. A Sentry child span, made only under an
 * active parent span, records success or the error. finalize() releases the query.
 */
package app.db.tasks;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.RoomConverters;

public final class TaskTimeQuery implements Callable<LocalDateTime> {
    public final TasksDaoImpl daoImpl;
    public final RoomSQLiteQuery statement;

    public TaskTimeQuery(TasksDaoImpl daoImpl, RoomSQLiteQuery statement) {
        this.daoImpl = daoImpl;
        this.statement = statement;
    }

    @Override
    public LocalDateTime call() throws Exception {
        Cursor cursor;
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        }
        this.daoImpl.database.beginTransaction();
        try {
            cursor = DBUtil.query(this.daoImpl.database, this.statement, false);
            try {
                // Null here covers both an empty cursor and a NULL in column 0, so the converter
                // only runs on a real long.
                LocalDateTime localDateTime = cursor.moveToFirst() && !cursor.isNull(0) ? RoomConverters.fromLongToLocalDateTime(cursor.getLong(0)) : null;
                if (localDateTime != null) {
                    this.daoImpl.database.setTransactionSuccessful();
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                    return localDateTime;
                }
                // Thrown before setTransactionSuccessful(), so the transaction ends uncommitted.
                // The catch below marks the span INTERNAL_ERROR.
                throw new EmptyResultSetException("Query returned empty result set: " + this.statement.getSql());
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            // Ends the transaction and finishes the span whether call() returned or threw.
            this.daoImpl.database.endTransaction();
            if (span != null) {
                span.finish();
            }
        }
    }

    @Override
    public final void finalize() {
        statement.release();
    }
}
