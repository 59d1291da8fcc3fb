/*
 * Shared Room statement that deletes every row of the pvzposting table and binds no arguments.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeletePvzPostingStatement extends SharedSQLiteStatement {
    public DeletePvzPostingStatement(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    public String createQuery() {
        return "DELETE FROM pvzposting";
    }
}
