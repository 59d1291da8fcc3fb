/*
 * Shared Room statement that sets state to 'DONE' on one task's client return items whose
 * localIsSelected is 1. Bind taskId at index 1.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdateClientReturnItemStatement extends SharedSQLiteStatement {
    public UpdateClientReturnItemStatement(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    public String createQuery() {
        return "UPDATE clientreturnitem SET state = 'DONE' WHERE taskId = ? AND localIsSelected = 1";
    }
}
