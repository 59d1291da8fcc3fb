/*
 * Supplies Room with a parameterless statement that deletes every row of the warehousecargo table
 * on each execution.
 */
package app.db.tasks;

import androidx.room.SharedSQLiteStatement;

import ru.renlero.flex.common.data.db.TasksDatabase;

public final class DeleteWarehouseCargoQuery extends SharedSQLiteStatement {
    public DeleteWarehouseCargoQuery(TasksDatabase tasksDatabase) {
        super(tasksDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM warehousecargo";
    }
}
