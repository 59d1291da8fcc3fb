package app.db.tasks;

import androidx.room.EntityInsertionAdapter;

import ru.renlero.flex.common.data.db.TasksDatabase;
import ru.renlero.flex.common.data.entities.delivery.CallRequestEntity;

/**
 * Insert adapter for CallRequest rows. OR REPLACE overwrites a row that conflicts on a unique key
 * instead of failing the insert.
 */
public final class CallRequestInsert extends EntityInsertionAdapter<CallRequestEntity> {
    public CallRequestInsert(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif writes a task id of 0 as NULL. Any other id is stored unchanged.
        return "INSERT OR REPLACE INTO `CallRequest` (`task_id`,`status`,`call_time`,`deadline_time`,`warning_time`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(j5.g_2 statement, CallRequestEntity callRequestEntity) {
        CallRequestEntity callRequestEntity2 = callRequestEntity;
        // Binding order must follow the column list in createQuery: task id, status, then the
        // three optional times.
        statement.n0(1, callRequestEntity2.getTaskId());
        statement.n0(2, callRequestEntity2.getStatus());
        if (callRequestEntity2.getCallTime() == null) {
            statement.F0(3);
        } else {
            statement.n0(3, callRequestEntity2.getCallTime());
        }
        if (callRequestEntity2.getDeadlineTime() == null) {
            statement.F0(4);
        } else {
            statement.n0(4, callRequestEntity2.getDeadlineTime());
        }
        if (callRequestEntity2.getWarningTime() == null) {
            statement.F0(5);
        } else {
            statement.n0(5, callRequestEntity2.getWarningTime());
        }
    }
}
