/*
 * Holds a reusable Room update that sets a task's sortPriority to the first bound value for the
 * row whose id equals the second.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdateTaskSortPriority extends SharedSQLiteStatement {
    public UpdateTaskSortPriority(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE task SET sortPriority = ? WHERE id = ?";
    }
}
