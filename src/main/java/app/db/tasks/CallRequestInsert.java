/*
 * Room insertion adapter for CallRequest rows: createQuery supplies an INSERT OR REPLACE over five
 * columns and bind fills its placeholders from one entity, so a row that clashes on a unique key
 * is overwritten rather than rejected.
 */
package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.delivery.CallRequestEntity;

public final class CallRequestInsert extends EntityInsertionAdapter<CallRequestEntity> {
    public CallRequestInsert(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a task id of 0 into NULL, so getTaskId() = 0 stores NULL while 42
        // stores 42.
        return "INSERT OR REPLACE INTO `CallRequest` (`task_id`,`status`,`call_time`,`deadline_time`,`warning_time`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, CallRequestEntity callRequestEntity) {
        CallRequestEntity callRequestEntity2 = callRequestEntity;
        statement.bindLong(1, callRequestEntity2.getTaskId());
        statement.bindLong(2, callRequestEntity2.getStatus());
        // Each optional time binds SQL NULL when absent, because bindLong cannot take a null
        // value.
        if (callRequestEntity2.getCallTime() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, callRequestEntity2.getCallTime());
        }
        if (callRequestEntity2.getDeadlineTime() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, callRequestEntity2.getDeadlineTime());
        }
        if (callRequestEntity2.getWarningTime() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, callRequestEntity2.getWarningTime());
        }
    }
}
