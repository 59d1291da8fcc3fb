/*
 * Holds the SQL that clears every row of the warehouse excess cargo table, compiled once by Room
 * and reused on each acquire.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeleteExcessCargoStatement extends SharedSQLiteStatement {
    public DeleteExcessCargoStatement(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM warehouseexcesscargo";
    }
}
