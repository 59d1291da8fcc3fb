/*
 * Reusable update that sets one task's localIsSynced flag; it binds the flag value first, then the
 * task id.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class UpdateTaskSyncedStatement extends SharedSQLiteStatement {
    public UpdateTaskSyncedStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE task SET localIsSynced = ? WHERE id = ?";
    }
}
