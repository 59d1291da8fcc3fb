/*
 * Holds a reusable Room update that sets a task's state to the first bound value where id equals
 * the second.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdateTaskState extends SharedSQLiteStatement {
    public UpdateTaskState(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE task SET state = ? WHERE id = ?";
    }
}
