/*
 * Reusable Room statement that clears showExpandedHint on the task with the bound id. Rows already
 * at 0 are skipped, so a repeat call changes nothing.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class TaskHintResetQuery extends SharedSQLiteStatement {
    public TaskHintResetQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public String createQuery() {
        return "UPDATE task SET showExpandedHint = 0 WHERE id = ? AND showExpandedHint != 0";
    }
}
