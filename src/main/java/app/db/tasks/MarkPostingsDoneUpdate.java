/*
 * Holds the update that sets state to DONE on every pvzposting row of the bound task id whose
 * localIsSelected flag is 1.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class MarkPostingsDoneUpdate extends SharedSQLiteStatement {
    public MarkPostingsDoneUpdate(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE pvzposting SET state = 'DONE' WHERE taskId = ? AND localIsSelected = 1";
    }
}
