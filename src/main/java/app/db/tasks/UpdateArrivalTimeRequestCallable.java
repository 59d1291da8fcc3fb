/*
 * Writes an arrival time window and optional feedback for one task through the DAO's shared update
 * statement. All four parameters are bound before the transaction opens: the start and end times
 * as longs from RoomConverters at indexes 1 and 2, the feedback as text or NULL at 3, and the task
 * id at 4. The update then runs in a transaction traced by a child Sentry span when one is active,
 * and the statement returns to the pool once the transaction has ended.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.time.LocalDateTime;
import java.util.concurrent.Callable;

import ru.renlero.flex.base.data.db.RoomConverters;
import ru.renlero.flex.common.data.dbmodel.delivery.ArrivalTimeRequestDb;

public final class UpdateArrivalTimeRequestCallable implements Callable<Object> {
    public final TasksDaoImpl dao;
    public final LocalDateTime arrivalStart;
    public final LocalDateTime arrivalEnd;
    public final ArrivalTimeRequestDb.Feedback feedback;
    /**
     * Bound last, at index 4, to select which task the update targets.
     */
    public final long taskId;

    public UpdateArrivalTimeRequestCallable(TasksDaoImpl tasksDaoImpl, LocalDateTime localDateTime, LocalDateTime localDateTime2, ArrivalTimeRequestDb.Feedback feedback, long taskId) {
        this.dao = tasksDaoImpl;
        this.arrivalStart = localDateTime;
        this.arrivalEnd = localDateTime2;
        this.feedback = feedback;
        this.taskId = taskId;
    }

    @Override
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao") : null;
        SupportSQLiteStatement acquire = this.dao.__preparedStmtOfUpdateArrivalTimeRequest.acquire();
        RoomConverters roomConverters = RoomConverters.INSTANCE;
        // These index numbers must match the placeholder order of the DAO's prepared statement;
        // the times are stored as longs, not as text.
        acquire.bindLong(1, RoomConverters.fromLocalDateTimeToLong(this.arrivalStart));
        acquire.bindLong(2, RoomConverters.fromLocalDateTimeToLong(this.arrivalEnd));
        ArrivalTimeRequestDb.Feedback feedbackValue = this.feedback;
        // A null feedback is bound as SQL NULL and never reaches the DAO's enum-to-string
        // converter.
        if (feedbackValue == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, TasksDaoImpl.__Feedback_enumToString(this.dao, feedbackValue));
        }
        acquire.bindLong(4, this.taskId);
        SharedSQLiteStatement __preparedStmtOfUpdateArrivalTimeRequest = this.dao.__preparedStmtOfUpdateArrivalTimeRequest;
        this.dao.__db.beginTransaction();
        try {
            // The affected-row count is ignored, so an id with no matching row still completes
            // normally and returns null.
            acquire.executeUpdateDelete();
            this.dao.__db.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
            return null;
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            this.dao.__db.endTransaction();
            if (span != null) {
                span.finish();
            }
            // Returned to the pool only after endTransaction, whether the update succeeded or
            // threw.
            __preparedStmtOfUpdateArrivalTimeRequest.release(acquire);
        }
    }
}
