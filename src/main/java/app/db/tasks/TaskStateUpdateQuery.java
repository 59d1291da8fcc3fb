/*
 * Reusable Room statement that sets the state of one ftask row. Parameter 1 is the new state and
 * parameter 2 is the id.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class TaskStateUpdateQuery extends SharedSQLiteStatement {
    public TaskStateUpdateQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE ftask SET state = ? WHERE id = ?";
    }
}
