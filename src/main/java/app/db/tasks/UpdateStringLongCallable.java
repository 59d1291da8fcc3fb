/*
 * Executes FlexDaoImpl's shared updatePhotoUriQuery statement inside a transaction and returns
 * null. A nullable string is bound as parameter 1 and a long id as parameter 2. A Sentry child
 * span records the outcome when a parent span is active.
 */
package app.db.tasks;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class UpdateStringLongCallable implements Callable {
    public final long id;
    public final FlexDaoImpl flexDao;
    public final String value;

    public UpdateStringLongCallable(FlexDaoImpl flexDaoImpl, String str, long j) {
        this.flexDao = flexDaoImpl;
        this.value = str;
        this.id = j;
    }

    @Override
    public final Object call() throws Exception {
        FlexDaoImpl flexDaoImpl = this.flexDao;
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = null;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao");
        }
        // Acquired before the transaction and released in finally, so the shared statement goes
        // back to the DAO whether the update succeeds or fails.
        SupportSQLiteStatement acquire = flexDaoImpl.updatePhotoUriQuery.acquire();
        String str = this.value;
        // A null value is stored as SQL NULL; any other string is bound as given.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        acquire.bindLong(2, this.id);
        RoomDatabase database = flexDaoImpl.database;
        database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            // Commit is flagged only after the update. An exception leaves it unset, and
            // endTransaction rolls back.
            database.setTransactionSuccessful();
            if (span != null) {
                span.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (span != null) {
                span.setStatus(SpanStatus.INTERNAL_ERROR);
                span.setThrowable(e);
            }
            // Rethrown unchanged after the span records the failure.
            throw e;
        } finally {
            database.endTransaction();
            if (span != null) {
                span.finish();
            }
            flexDaoImpl.updatePhotoUriQuery.release(acquire);
        }
        return null;
    }
}
