/*
 * Holds a reusable Room statement that sets state to PROBLEM on one task's clientreturnitem rows
 * whose localIsSelected is 0; the caller binds the taskId.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class ClientReturnItemProblemQuery extends SharedSQLiteStatement {
    public ClientReturnItemProblemQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE clientreturnitem SET state = 'PROBLEM' WHERE taskId = ? AND localIsSelected = 0";
    }
}
