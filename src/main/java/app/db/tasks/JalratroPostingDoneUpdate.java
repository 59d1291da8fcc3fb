/*
 * Reusable Room UPDATE that marks a task's postamatposting rows having localIsSelected = 1 as
 * 'DONE'; the task id is bound to its single placeholder.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class JalratroPostingDoneUpdate extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE postamatposting SET state = 'DONE' WHERE taskId = ? AND localIsSelected = 1";
    }

    public JalratroPostingDoneUpdate(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }
}
