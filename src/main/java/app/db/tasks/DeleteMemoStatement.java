/*
 * Reusable Room statement that empties the memo table entirely; the query has no filter and takes
 * no arguments.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeleteMemoStatement extends SharedSQLiteStatement {
    public DeleteMemoStatement(TasksDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM memo";
    }
}
