/*
 * Reusable Room UPDATE that writes completeTime on one task row; argument 1 is the new time and
 * argument 2 the task id.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class TaskCompleteTimeUpdate extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE task SET completeTime = ? WHERE id = ?";
    }

    public TaskCompleteTimeUpdate(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }
}
