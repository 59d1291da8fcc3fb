/*
 * Runs the statement held in the DAO's resetFtaskStateStatement once, inside a database
 * transaction, and traces the run as a child Sentry span when a parent span is active. The
 * statement is taken from Room's shared pool before the transaction begins and is handed back in
 * the finally block, after the transaction has ended.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

public final class DeleteAllFlexRowsCallable implements Callable<Object> {
    public final FlexDaoImpl dao;

    public DeleteAllFlexRowsCallable(FlexDaoImpl flexDaoImpl) {
        this.dao = flexDaoImpl;
    }

    @Override
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;
        // Acquired before beginTransaction, so a failure here leaves no transaction open that
        // would need ending.
        SupportSQLiteStatement acquire = this.dao.resetFtaskStateStatement.acquire();
        SharedSQLiteStatement __preparedStmtOfDeleteAll = this.dao.resetFtaskStateStatement;
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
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
            this.dao.database.endTransaction();
            if (span != null) {
                span.finish();
            }
            // Released last, after endTransaction, so the pooled statement can be reused by the
            // next caller.
            __preparedStmtOfDeleteAll.release(acquire);
        }
    }
}
