/*
 * Deletes every tasknotification row whose taskId is in the given set, inside one Room
 * transaction, and returns null. The SQL is built fresh on each call to fit the set's size,
 * compiled, bound in set iteration order, then run. When a parent span is active, a Sentry child
 * span records success or the thrown exception.
 */
package app.db.tasks;

import androidx.room.RoomDatabase;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Set;
import java.util.concurrent.Callable;

public final class DeleteTaskNotificationsByIds implements Callable {
    public final TasksDaoImpl database;
    public final Set taskIds;

    @Override
    public final Object call() throws Exception {
        ISpan parentSpan = Sentry.getSpan();
        ISpan span;
        if (parentSpan != null) {
            span = parentSpan.startChild("db", "ru.renlero.flex.common.data.db.TasksDao");
        } else {
            span = null;
        }
        StringBuilder builder = new StringBuilder("DELETE FROM tasknotification WHERE taskId IN (");
        Set taskIds = this.taskIds;
        // one placeholder per id
        androidx.room.util.StringUtil.appendPlaceholders(builder, taskIds.size());
        String sql = builder.append(")").toString();
        TasksDaoImpl database = this.database;
        androidx.sqlite.db.SupportSQLiteStatement statement = database.roomDatabase.compileStatement(sql);
        // Placeholder positions start at 1, so with ids {5, 9} the SQL ends in IN (?,?) and slots
        // 1 and 2 get 5 and 9 in iteration order.
        int index = 1;
        for (Long taskId : (Set<Long>) taskIds) {
            if (taskId == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, taskId);
            }
            index++;
        }
        RoomDatabase roomDatabase = database.roomDatabase;
        roomDatabase.beginTransaction();
        // Only setTransactionSuccessful marks the delete for commit; if executeUpdateDelete
        // throws, endTransaction in finally rolls it back and the exception is rethrown.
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
        }
        return null;
    }

    public DeleteTaskNotificationsByIds(TasksDaoImpl tasksDaoImpl, Set set) {
        this.database = tasksDaoImpl;
        this.taskIds = set;
    }
}
