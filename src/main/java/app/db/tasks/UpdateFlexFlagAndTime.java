/*
 * Runs the shared update statement held in the DAO's ftaskPhotoSentUpdate field with a boolean
 * flag and a time value, inside one Room transaction, and returns null. The statement is acquired
 * from the shared holder, bound, executed, and released in finally. When a parent span is active,
 * a Sentry child span records success or the rethrown exception.
 */
package app.db.tasks;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class UpdateFlexFlagAndTime implements Callable {
    public final FlexDaoImpl database;
    public final boolean flag;
    public final long time;

    @Override
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao");
        } else {
            span = null;
        }
        FlexDaoImpl database = this.database;
        SharedSQLiteStatement updateStatement = database.ftaskPhotoSentUpdate;
        androidx.sqlite.db.SupportSQLiteStatement statement = updateStatement.acquire();
        // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false.
        statement.bindLong(1, (long) (this.flag ? 1 : 0));
        statement.bindLong(2, time);
        RoomDatabase roomDatabase = database.database;
        roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            throw e;
        } finally {
            roomDatabase.endTransaction();
            if (span != null) {
                span.finish();
            }
            // Releasing after endTransaction returns the statement to its holder even when the
            // update throws, so later calls can reuse it.
            updateStatement.release(statement);
        }
        return null;
    }

    public UpdateFlexFlagAndTime(FlexDaoImpl flexDaoImpl, boolean flag, long time) {
        this.database = flexDaoImpl;
        this.flag = flag;
        this.time = time;
    }
}
