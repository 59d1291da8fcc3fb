/*
 * Reusable Room statement that deletes every row from the routesheet table; Room compiles it once
 * and shares it between executions.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeleteRoutesheetStatement extends SharedSQLiteStatement {
    public DeleteRoutesheetStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM routesheet";
    }
}
