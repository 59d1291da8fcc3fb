/*
 * Shared Room statement that deletes every row of the pvztarebox table and binds no arguments.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeletePvzTareBoxStatement extends SharedSQLiteStatement {
    public DeletePvzTareBoxStatement(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    public String createQuery() {
        return "DELETE FROM pvztarebox";
    }
}
