/*
 * Stores a new state for one task through the DAO's shared state update statement. The TaskState
 * enum is converted to its constant name and bound at index 1, or bound as NULL when absent, and
 * the task id is bound at index 2. The update then runs in a transaction, is traced as a child
 * Sentry span when a parent span exists, and the statement is returned to the pool after the
 * transaction ends.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.concurrent.Callable;

import ru.renlero.flex.common.domain.model.flex.TaskState;

public final class UpdateTaskStateCallable implements Callable<Object> {
    public final FlexDaoImpl dao;
    public final TaskState state;
    public final long taskId;

    public UpdateTaskStateCallable(FlexDaoImpl flexDaoImpl, TaskState taskState, long taskId) {
        this.dao = flexDaoImpl;
        this.state = taskState;
        this.taskId = taskId;
    }

    @Override
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span = parentSpan != null ? parentSpan.startChild("db", "ru.renlero.flex.common.data.db.FlexDao") : null;
        // Taken from the shared pool before binding; the release happens in the finally block
        // after the update.
        SupportSQLiteStatement acquire = this.dao.taskStateUpdateQuery.acquire();
        TaskState taskState = this.state;
        // A null state is stored as SQL NULL rather than being converted.
        if (taskState == null) {
            acquire.bindNull(1);
        } else {
            String stateName;
            // Each constant maps to text equal to its own name, for example IN_PROGRESS is bound
            // as "IN_PROGRESS"; a constant without a case throws IllegalArgumentException before
            // any transaction is begun.
            switch (taskState) {
                case OFFER:
                    stateName = "OFFER";
                    break;
                case NEW:
                    stateName = "NEW";
                    break;
                case IN_PROGRESS:
                    stateName = "IN_PROGRESS";
                    break;
                case ARRIVED:
                    stateName = "ARRIVED";
                    break;
                case DONE:
                    stateName = "DONE";
                    break;
                case CANCEL:
                    stateName = "CANCEL";
                    break;
                default:
                    throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + taskState);
            }
            acquire.bindString(1, stateName);
        }
        // The task id must occupy index 2 to match the second placeholder of the DAO's statement.
        acquire.bindLong(2, this.taskId);
        SharedSQLiteStatement __preparedStmtOfUpdateState = this.dao.taskStateUpdateQuery;
        this.dao.database.beginTransaction();
        try {
            // The number of updated rows is not checked, so an unknown task id finishes without
            // error.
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
            // Released after endTransaction and the span finish, on both the success and the
            // failure path.
            __preparedStmtOfUpdateState.release(acquire);
        }
    }
}
