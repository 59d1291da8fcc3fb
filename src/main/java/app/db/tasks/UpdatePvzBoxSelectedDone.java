/*
 * Holds a reusable Room update that sets state to 'DONE' on every pvztarebox row of the bound task
 * id whose localIsSelected is 1.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdatePvzBoxSelectedDone extends SharedSQLiteStatement {
    public UpdatePvzBoxSelectedDone(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE pvztarebox SET state = 'DONE' WHERE taskId = ? AND localIsSelected = 1";
    }
}
